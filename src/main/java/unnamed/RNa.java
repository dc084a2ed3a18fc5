/*
 * Default methods map ServiceBinding onto the four abstract methods, so an implementer writes only
 * those four. create, isAvailable, wrap and isLazy each forward to exactly one of them.
 */
package unnamed;

/**
 * A factory in its shrunk form: do__2 builds the instance in the scope that if__3 picks; do__3
 * tells whether the class is scoped, if__2 whether its instance is kept in that scope. It is a
 * {@link ServiceBinding}, so the scopes use it like any other factory.
 */
public interface RNa<T> extends ServiceBinding<T> {
    T do__2(WNa scope);

    boolean do__3();

    WNa if__3(WNa scope);

    boolean if__2();

    @Override
    default T create(ServiceScope scope) {
        return do__2(scope);
    }

    @Override
    default boolean isAvailable() {
        return do__3();
    }

    @Override
    default ServiceScope wrap(ServiceScope scope) {
        // The returned scope must also be a ServiceScope, or this cast throws ClassCastException.
        return (ServiceScope) if__3(scope);
    }

    @Override
    default boolean isLazy() {
        return if__2();
    }
}
