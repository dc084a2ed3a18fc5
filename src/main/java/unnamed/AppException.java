/*
 * Checked exception that carries only a message.
 */
package unnamed;

public class AppException extends Exception {
    public static final long serialVersionUID = 1L;

    public AppException(String msg) {
        super(msg);
    }
}
