package unnamed;

/**
 * Adapts a UnaryFunction to a ValueConsumer, discarding the result, which must not be null.
 */
public final class FunctionConsumer implements ValueConsumer {
    public final UnaryFunction function;

    public FunctionConsumer(UnaryFunction function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object t) {
        NullChecks.checkNotNullExpressionValue(this.function.invoke(t), "invoke(...)");
    }
}
