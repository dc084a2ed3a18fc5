package unnamed;

/**
 * Runs the function for its side effect and throws if it returns null.
 */
public final class FunctionConsumer implements ValueConsumer {
    public final SingleArgFunction function;

    public FunctionConsumer(SingleArgFunction function) {
        this.function = function;
    }

    @Override
    public final void accept(Object t) {
        // The result is thrown away; only a null result has any effect, which is to throw.
        RuntimeChecks.checkValueNotNull(
                function.invoke(t),
                "invoke(...)");
    }
}
