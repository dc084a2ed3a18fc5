/*
 * Stateless shared function that answers false for every non-null throwable, so no error is ever
 * treated as ignorable.
 */
package unnamed;

public final class AlwaysFalsePredicate<T, R> implements ThrowingFunction {
    public static final AlwaysFalsePredicate INSTANCE = new AlwaysFalsePredicate<>();

    public final boolean isIgnorable(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return false;
    }

    @Override
    public Object apply(Object value) {
        // The cast means any argument that is not a Throwable fails with a ClassCastException.
        return this.isIgnorable((Throwable) value);
    }
}
