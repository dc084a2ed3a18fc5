/*
 * Adapts a Function1 to Consumer: each accepted value is passed to invoke, and a null result
 * throws NullPointerException.
 */
package unnamed;

public final class ResultConsumer4 implements Consumer {
    public final Function1 function;

    public ResultConsumer4(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(final Object p0) {
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(p0), "invoke(...)");
    }
}
