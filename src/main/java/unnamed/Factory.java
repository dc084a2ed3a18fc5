/*
 * Adapts a Scope-typed factory to the ServiceBinding contract. Each default method forwards to its
 * counterpart and casts the ServiceScope to Scope.
 */
package unnamed;

/**
 * A factory that builds its instance in the scope that getTargetScope picks; do__3 tells whether
 * the class is scoped, if__2 whether its instance is kept in that scope. It is a
 * {@link ServiceBinding}, so the scopes use it like any other factory.
 */
public interface Factory<T> extends ServiceBinding<T> {
    T createInstance(Scope scope);

    boolean do__3();

    boolean if__2();

    Scope getTargetScope(Scope scope);

    @Override
    default T create(ServiceScope scope) {
        // The cast throws ClassCastException if the scope passed in is not a Scope.
        return createInstance((Scope) scope);
    }

    @Override
    default boolean isAvailable() {
        return do__3();
    }

    @Override
    default ServiceScope wrap(ServiceScope scope) {
        return getTargetScope((Scope) scope);
    }

    @Override
    default boolean isLazy() {
        return if__2();
    }
}
