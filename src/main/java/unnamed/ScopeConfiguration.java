/*
 * Every hook is empty, so preparing, root-scope checks and forest resets accept any state and do
 * nothing.
 */
package unnamed;

/**
 * The scopes' configuration. It allows several root scopes, as the app opens ROOT_SCOPE beside
 * roots of its own screens.
 */
public class ScopeConfiguration {
    public static ScopeConfiguration create() {
        return new ScopeConfiguration();
    }

    public void prepare() {
    }

    public void checkMultipleRootScopes(Scope scope) {
    }

    public void onScopeForestReset() {
    }
}
