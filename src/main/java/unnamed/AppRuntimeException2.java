/*
 * Unchecked exception that carries either a message alone or a message with its cause.
 */
package unnamed;

public class AppRuntimeException2 extends RuntimeException {

    public static final long serialVersionUID = -1632418723876261839L;

    public AppRuntimeException2(String message) {
        super(message);
    }

    public AppRuntimeException2(String message, Throwable cause) {
        super(message, cause);
    }
}
