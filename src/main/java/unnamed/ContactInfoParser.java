/*
 * Implements ContactParser for vCard text by scanning its lines for the first NOTE property.
 */
package unnamed;

/**
 * Extracts the note from vCard content: the value of its NOTE line.
 */
public class ContactInfoParser implements ContactParser {
    private static final String VCARD = "BEGIN:VCARD";

    @Override
    public boolean isMeCard(String content) {
        // The check is case-sensitive and anchored, so leading whitespace or a lowercase header
        // leaves the text unrecognized.
        return content.startsWith(VCARD);
    }

    @Override
    public String parseNote(String content) {
        if (!isMeCard(content)) return null;
        for (String line : content.split("\r?\n")) {
            // "NOTE:text" or, with parameters, "NOTE;CHARSET=UTF-8:text".
            if (line.startsWith("NOTE:") || line.startsWith("NOTE;")) {
                int colon = line.indexOf(':');
                // Everything after the first colon is the note: "NOTE;CHARSET=UTF-8:Met at fair"
                // gives "Met at fair".
                return colon == -1 ? null : line.substring(colon + 1);
            }
        }
        return null;
    }
}
