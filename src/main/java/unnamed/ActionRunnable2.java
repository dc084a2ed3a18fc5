/*
 * Adapts a no-argument function to an Action: run invokes it and passes its result to a not-null
 * check.
 */
package unnamed;

public final class ActionRunnable2 implements Action {
    public final Function0 action;

    public ActionRunnable2(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullExpressionValue(this.action.invoke(), "invoke(...)");
    }
}
