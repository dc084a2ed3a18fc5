/*
 * One-time guard that turns camera logging off.
 */
package unnamed;

/**
 * Runs once before the first capture view is built: the capture view's logging stays off.
 */
public final class LibraryInitializer {
    public static boolean initialized;

    public static synchronized void initialize() {
        // Synchronized together with the flag check, so racing callers set it only once.
        if (!initialized) {
            CameraLog.enabled = false;
            initialized = true;
        }
    }

    private LibraryInitializer() {
    }
}
