/*
 * Each call to run invokes the stored Function0 and discards its result, but Intrinsics throws if
 * that result is null.
 */
package unnamed;

public final class CallableAction implements Action {
   public final Function0 callable;

	@Override
	public final void run() {
      Intrinsics.checkNotNullExpressionValue(this.callable.invoke(), "invoke(...)");
   }

   public CallableAction(Function0 callable) {
      this.callable = callable;
   }
}
