/*
 * Unchecked IllegalStateException that carries a message and the underlying cause.
 */
package unnamed;

public class InitializationWrapperException extends IllegalStateException {

  public InitializationWrapperException(String message, Throwable cause) {
    super(message, cause);
  }
}
