/*
 * Single query, isUpdated, with no arguments or state defined here.
 */
package unnamed;

/**
 * Tells whether the app runs a newer version than the one seen last time.
 */
public interface InstallUpdateCheckerImpl {
    boolean isUpdated();
}
