/*
 * An unchecked exception that keeps only a message, with no cause attached.
 */
package unnamed;

/**
 * A content URI that no handler of the provider serves, or a row that could not be written.
 */
public class UnknownUriException extends IllegalArgumentException {
    public UnknownUriException(String message) {
        super(message);
    }
}
