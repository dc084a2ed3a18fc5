package unnamed;

/**
 * Describes failure of requested operation.
 */

public class OperationException extends Exception {
    /**
     * With no message, getMessage() returns null.
     */
    public OperationException() {
        super();
    }

    public OperationException(final String s) {
        super(s);
    }
}
