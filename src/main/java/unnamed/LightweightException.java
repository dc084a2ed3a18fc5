/*
 * A Throwable that records no stack trace, because fillInStackTrace returns itself unchanged.
 */
package unnamed;

public final class LightweightException extends Throwable {

    public LightweightException(String message) {
        super(message);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
