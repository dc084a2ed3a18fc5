/*
 * Adapts a Function1 to Consumer: accept invokes the function and discards its result after
 * checking that the result is not null.
 */
package unnamed;

public final class FunctionConsumer5 implements Consumer {
    public final Function1 function;

    public FunctionConsumer5(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(obj), "invoke(...)");
    }
}
