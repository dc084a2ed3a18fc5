/*
 * A checked exception that carries only a message, with a fixed serialization version.
 */
package unnamed;

public final class ScanException extends Exception {
    public static final long serialVersionUID = 1;

    public ScanException(String message) {
        super(message);
    }
}
