package unnamed;

/**
 * Tests whether a value is {@code null}.
 */
public final class IsNullPredicate extends Lambda implements Function1 {

    /**
     * The class keeps no state, so this one shared instance serves every caller.
     */
    public static final IsNullPredicate IS_NULL = new IsNullPredicate();

    /**
     * Creates a new instance of the callable object.
     */
    public IsNullPredicate() {
        // Arity 1: invoke takes exactly one argument.
        super(1);
    }

    /** {@inheritDoc} */
    @Override
    public Object invoke(Object t) {
        return isNull(t);
    }

    /**
     * Tests whether {@code value} is {@code null}.
     * @param value The item to test.
     * @return {@code true} if {@code value} is {@code null}, {@code false} otherwise.
     */
    public final boolean isNull(Object value) {
        return value == null;
    }
}
