/*
 * The original error is kept as the cause, so its type and stack stay reachable through getCause.
 */
package unnamed;

/**
 * An error that no observer could take any more, as RxErrorHandler receives it.
 */
public final class UndeliverableError extends IllegalStateException {
    public UndeliverableError(Throwable cause) {
        super("The error could not be delivered to an observer", cause);
    }
}
