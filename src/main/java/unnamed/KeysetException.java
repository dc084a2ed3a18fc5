/*
 * Checked exception carrying either a message or a wrapped cause.
 */
package unnamed;

public final class KeysetException extends Exception {
  public KeysetException(String errorMessage) {
    super(errorMessage);
  }

  public KeysetException(Exception cause) {
    super(cause);
  }
}
