package unnamed;

/**
 * Adapts a one-argument function to a Consumer: accept invokes it, passes the result to a not-null
 * check and then discards it.
 */
public final class ResultConsumer2 implements Consumer {
    public final Function1 function;

    public ResultConsumer2(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}
