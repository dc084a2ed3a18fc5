package unnamed;

/**
 * Adapts a one-argument function to a consumer by dropping its result.
 */
public final class FunctionConsumer<T> implements Consumer<T> {

    public final Function1 function;

    @Override
    public final void accept(T t) {
        // A null result from the function raises an exception here.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(t), "invoke(...)");
    }

    public FunctionConsumer(Function1 function1) {
        this.function = function1;
    }
}
