package unnamed;

import java.io.IOException;

/**
 * Thrown when a stream was reset; {@link #errorCode} tells why.
 */
public final class StreamResetException extends IOException {
  /**
   * The reason the stream was reset.
   */
  public final Operation errorCode;

  /**
   * The message includes the error code through its string form.
   */
  public StreamResetException(Operation errorCode) {
    super("stream was reset: " + errorCode);
    this.errorCode = errorCode;
  }
}
