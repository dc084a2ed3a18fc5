/*
 * Each call to run fetches the actions handler of the stored owner through
 * ActionComponent.getActionsHandler and executes it.
 */
package unnamed;

public final class ActionRunner implements Action {
   public final ActionComponent owner;

	@Override
	public final void run() {
      ActionComponent.getActionsHandler(owner).execute();
   }

   public ActionRunner(ActionComponent owner) {
      this.owner = owner;
   }
}
