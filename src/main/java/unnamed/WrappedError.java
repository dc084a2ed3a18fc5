/*
 * Keeps the error's message and the error itself as cause; a null error gets a
 * NullPointerException cause and a null message.
 */
package unnamed;

/**
 * Wraps an error that reached a subscriber which was given no error callback.
 */
public final class WrappedError extends RuntimeException {
    private static final long serialVersionUID = -6298857009889503852L;

    public WrappedError(Throwable e) {
        super(e != null ? e.getMessage() : null, e != null ? e : new NullPointerException());
    }
}
