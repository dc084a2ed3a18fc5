/*
 * Checked exception that carries only a message, with no cause.
 */
package unnamed;

public class AppException2 extends Exception {
    public static final long serialVersionUID = 1L;

    public AppException2(String message) {
        super(message);
    }
}
