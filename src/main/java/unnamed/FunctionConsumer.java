package unnamed;

/**
 * Adapts a one-argument function to a Consumer, discarding the result, which must not be null.
 */
public final class FunctionConsumer<T> implements Consumer<T> {
    public final Function1 function;

    public FunctionConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(T t) {
        // A null result from the function raises an exception here.
        NullChecks.checkNotNullExpressionValue(this.function.invoke(t), "invoke(...)");
    }
}
