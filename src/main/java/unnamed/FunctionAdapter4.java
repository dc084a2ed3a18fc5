package unnamed;

/**
 * An adapter that implements {@link ThrowingFunction#apply(Object)} by delegating
 * to {@link FunctionAdapter4#function}.
 */
public final class FunctionAdapter4 implements ThrowingFunction {
    public final Function1 function;

    public FunctionAdapter4(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        // Passes the value straight through and returns whatever the function returns.
        return function.invoke(value);
    }
}
