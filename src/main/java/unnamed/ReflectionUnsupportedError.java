/*
 * An Error with a fixed message, so blocks that catch Exception do not catch it.
 */
package unnamed;

/**
 * Thrown when a reference is asked for what only full reflection could tell.
 */
public class ReflectionUnsupportedError extends Error {
    public ReflectionUnsupportedError() {
        super("Kotlin reflection is not available");
    }
}
