/*
 * Callbacks that return nothing; onInstall receives the scope the modules were installed in.
 */
package unnamed;

/**
 * Told when modules are installed in a scope, and when the scopes start.
 */
public interface ScopeListener {
    void onInstall(ServiceScope scope);

    void onStart();
}
