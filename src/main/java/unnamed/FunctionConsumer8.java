/*
 * Adapts a Function1 to a Consumer: accept calls the function, drops its result and fails if that
 * result is null.
 */
package unnamed;

public final class FunctionConsumer8 implements Consumer {
    public final Function1 function;

    public FunctionConsumer8(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object p1) {
        Intrinsics.checkExpressionValueIsNotNull(function.invoke(p1), "invoke(...)");
    }
}
