package unnamed;

// Adapts a Kotlin function to a consumer; the function's result must not be null.
public final class ConsumerAdapter5 implements Consumer {
    public final Function1 function;

    public ConsumerAdapter5(Function1 function) {
        this.function = function;
    }

    /**
     * The function's result is thrown away, but a null result raises an exception.
     */
    @Override
    public final void accept(Object value) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }
}
