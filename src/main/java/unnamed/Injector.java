/*
 * Declares member injection from a Scope; openScope is a static shortcut that hands its names to
 * ScopeManager.openScopes.
 */
package unnamed;

/**
 * Injects the members of an object from a scope.
 */
public interface Injector {
    void inject(Object target, Scope scope);

    static Scope openScope(Object... names) {
        return ScopeManager.openScopes(names);
    }
}
