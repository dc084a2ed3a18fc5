/*
 * Unchecked exception that carries only a message, with no cause attached.
 */
package unnamed;

public final class AppRuntimeException extends RuntimeException {
    public static final long serialVersionUID = 8517344746016032542L;

    public AppRuntimeException(final String message) {
        super(message);
    }
}
