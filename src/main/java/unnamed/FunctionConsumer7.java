/*
 * Adapts a Function1 to Consumer: each accepted value is passed to it, and a null return raises an
 * exception.
 */
package unnamed;

public final class FunctionConsumer7 implements Consumer {
    public final Function1 function;

    public FunctionConsumer7(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object t) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(t), "invoke(...)");
    }
}
