/*
 * Adapts a no-argument function to Action: run invokes it, discards the result, and throws if that
 * result is null.
 */
package unnamed;

public final class ActionRunnable3 implements Action {
    public final Function0 action;

    public ActionRunnable3(Function0 action) {
        this.action = action;
    }

    @Override // unnamed.Action
    public final void run() {
        Intrinsics.checkNotNullExpressionValue(action.invoke(), "invoke(...)");
    }
}
