/*
 * Adapts a one-argument function into a consumer: the function's result is discarded, but a null
 * result makes the check throw.
 */
package unnamed;

public final class FunctionConsumer2 implements Consumer {
    public final Function1 function;


    @Override
    public final void accept(Object p1) {
        Object result = function.invoke(p1);
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }

    public FunctionConsumer2(Function1 function) {
        this.function = function;
    }
}
