/*
 * A single shared INSTANCE whose getName always returns the constant "ROOT_SCOPE".
 */
package unnamed;

/**
 * Scope that the sign-in screen takes its presenter from; it is the app's root scope, where the
 * presenter's dependencies are bound.
 */
public final class KloudlessScope {
    public static final KloudlessScope INSTANCE = new KloudlessScope();

    public final String getName() {
        return "ROOT_SCOPE";
    }
}
