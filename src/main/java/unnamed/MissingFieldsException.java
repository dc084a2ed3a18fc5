package unnamed;

import java.util.List;

public class MissingFieldsException extends RuntimeException {
    public static final long serialVersionUID = -7466929953374883507L;
    /**
     * Always null, because the lite runtime cannot tell which fields are missing.
     */
    public final List<String> missingFields = null;

    /**
     * The message argument is ignored and the text is fixed.
     */
    public MissingFieldsException(LiteMessage paramMessageLite) {
        super("Message was missing required fields.  " + "(Lite runtime could not determine which fields were missing).");
  }

  /**
   * Converts the exception to an {@link InvalidMessageException} carrying
   * the same message.
   *
   * @return An InvalidMessageException with this exception's message.
   */
  public InvalidMessageException toProtoException() {
    return new InvalidMessageException(getMessage());
  }
}
