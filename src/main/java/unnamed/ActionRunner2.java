/*
 * Runs an action that asks the presenter to open, in a browser, the login link taken from its
 * links.
 */
package unnamed;

public final class ActionRunner2 implements Action {
   public final LoginNavigator presenter;

   @Override
   public final void run() {
      this.presenter.openInBrowser(LoginNavigator.getLinks(this.presenter).getLoginLink());
   }

   public ActionRunner2(LoginNavigator presenter) {
      this.presenter = presenter;
   }
}
