package unnamed;

/**
 * Adapts a {@link Function} to {@link Function4}.
 */
public final class FunctionAdapter5
        implements Function4 {
    public final Function1 function;

    public FunctionAdapter5(Function1 function) { this.function = function;  }

    @Override
    public final Object apply(Object t) {
        // Calls invoke directly, so anything the function throws reaches the caller unchanged.
        return function.invoke(t);
    }
}
