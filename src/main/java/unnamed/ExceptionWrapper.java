/*
 * Checked exception that carries another exception as its cause.
 */
package unnamed;

public final class ExceptionWrapper extends Exception {
    public ExceptionWrapper(Exception cause) {
        super(cause);
    }
}
