/*
 * A checked exception, so callers must catch or declare it; message and cause pass straight
 * through.
 */
package unnamed;

/**
 * A failure a connection reports to its listener.
 */
public class ConnectionError extends Exception {
    public ConnectionError(String message, Throwable cause) {
        super(message, cause);
    }
}
