/*
 * Unchecked exceptions for a stopped sync. The only subtype carries the server's error code in
 * code and also writes it into the message.
 */
package unnamed;

/**
 * Why a sync stopped: the sync server answered a request with an error code.
 */
public abstract class SyncFailure extends RuntimeException {
    public SyncFailure(String message) {
        super(message);
    }

    public static final class SyncInterruptedException extends SyncFailure {
        public final int code;

        public SyncInterruptedException(int code) {
            super("The sync server answered " + code);
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }
    }
}
