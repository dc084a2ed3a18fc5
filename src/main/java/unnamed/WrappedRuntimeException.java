package unnamed;

/**
 * Unchecked exception pairing a message with its cause; super runs first, then both arguments are
 * null-checked.
 */
public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String message, Throwable cause) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(cause, "cause");
    }
}
