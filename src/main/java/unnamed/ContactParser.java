package unnamed;

/**
 * Reads the note out of the raw text of a contact code in one format.
 */
public interface ContactParser {

    /**
     * True when the text is in this parser's format.
     */
    boolean isMeCard(String content);

    /**
     * The note carried by the text, or null when it has none.
     */
    String parseNote(String content);
}
