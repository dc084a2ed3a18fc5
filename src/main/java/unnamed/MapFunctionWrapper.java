package unnamed;

/**
 * Wraps a kotlin Function1 into a ThrowingFunction
 */
public final class MapFunctionWrapper implements ThrowingFunction {
    public final Function1 function;

    public MapFunctionWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object it) {
        // The function's result is returned unchanged, and exceptions it throws propagate.
        return this.function.invoke(it);
    }
}
