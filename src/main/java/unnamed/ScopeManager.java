/*
 * Keeps a process-wide map from scope names to scopes. getOrCreateScope reuses a mapped scope or
 * inserts a new one with putIfAbsent. getScopeByNames chains each later name under the result for
 * the previous one. removeScope detaches a scope from its parent, or calls the configuration's
 * onScopeForestReset when it has none, then recursively destroys it and its children.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ScopeManager {
    /**
     * ConcurrentHashMap rejects null keys, so a lookup or removal with a null name throws.
     */
    public static final ConcurrentHashMap<Object, Scope> scopes = new ConcurrentHashMap<>();

    /**
     * Mutable static delegate; bindScope and inject forward to whichever injector it holds.
     */
    public static Injector scopeFactory = new InjectorImpl();

    public static void setScopeListener(ScopeConfiguration listener) {
        ConfigurationHolder.configuration = listener;
    }

    public static void setConfiguration(ScopeConfiguration configuration) {
        setScopeListener(configuration);
    }

    public static Scope openScope(Object... names) {
        return getScopeByNames(names);
    }

    public static Scope openScopes(Object... names) {
        return getScopeByNames(names);
    }

    public static void closeScope(Object name) {
        removeScope(name);
    }

    public static void inject(Object target, Scope scope) {
        bindScope(target, scope);
    }

    public static Scope getOrCreateScope(Object name, boolean isNewInstance) {
        if (name == null) {
            throw new IllegalArgumentException("null scope names are not allowed.");
        }

        Scope scope = scopes.get(name);
        if (scope != null) {
            return scope;
        }

        ScopeImpl created = new ScopeImpl(name);
        // If another thread inserted first, putIfAbsent returns that scope and the new one is
        // dropped. Only the thread that inserted runs the root check.
        scope = scopes.putIfAbsent(name, created);
        if (scope == null) {
            // Only the first name of a chain is checked as a possible extra root.
            if (isNewInstance) {
                ConfigurationHolder.configuration.checkMultipleRootScopes(created);
            }
            scope = created;
        }
        return scope;
    }

    public static Scope getScope(Object name) {
        return getOrCreateScope(name, true);
    }

    public static Scope getScopeByNames(Object... names) {
        if (names == null) {
            throw new IllegalArgumentException("null scope names are not allowed.");
        }

        if (names.length == 0) {
            throw new IllegalArgumentException("Minimally, one scope name is required.");
        }

        // For names A, B, C: A is fetched or created with the root check. B is added to A through
        // addChild, and C is added to what that call returned.
        ScopeNode scope = (ScopeNode) getOrCreateScope(names[0], true);
        for (int i = 1; i < names.length; ++i) {
            ScopeNode subScope = (ScopeNode) getOrCreateScope(names[i], false);
            scope = scope.addChild(subScope);
        }

        return scope;
    }

    static public void bindScope(Object name, Scope scope) {
        scopeFactory.inject(name, scope);
    }

    public static void removeScope(Object scopeName) {
        Scope scope = scopes.remove(scopeName);
        if (scope != null) {
            ScopeNode impl = (ScopeNode) scope;
            ScopeNode parent = impl.getParentScope();
            if (parent != null) {
                parent.removeChild(impl);
            } else {
                // A parentless scope triggers the configuration's onScopeForestReset instead of a
                // detach.
                ConfigurationHolder.configuration.onScopeForestReset();
            }
            destroyScope(impl);
        }
    }

    /**
     * Removes the name from the map again, so children reached by recursion are unmapped too, then
     * calls b on the scope before descending into its children.
     */
    public static void destroyScope(ScopeNode scope) {
        scopes.remove(scope.getName());
        scope.b();
        for (ScopeNode childScope : scope.childrenScopes.values()) {
            destroyScope(childScope);
        }
    }
}
