/*
 * Adapts a Function0 to an RxJava Action: run invokes it and throws if the result is null.
 */
package unnamed;

public final class CompletableAction implements Action {

    public final Function0 function;

    public CompletableAction(Function0 function) {
        this.function = function;
    }

    @Override
    public final void run() {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(), "invoke(...)");
    }
}
