/*
 * Reads the NOTE field from MECARD text. parseNote returns the text between the first "NOTE:" and
 * the next ';'. It returns null when the content does not start with MECARD or when either marker
 * is missing.
 */
package unnamed;

/**
 * Extracts the note from MECARD content
 */

public class MeCardParser implements ContactParser {
    private static final String ME_CARD = "MECARD";              //$NON-NLS-1$
    private static final String NOTE = "NOTE:";            //$NON-NLS-1$

    /**
     * Returns the index just past the first match, or -1 when there is none.
     */
    private int findParam(String content, String prefix) {
        int i = content.indexOf(prefix);
        if (i == -1) return -1;
        return i + prefix.length();
    }

    @Override
    public boolean isMeCard(String content) {
        return content.startsWith(ME_CARD);
    }

    @Override
    public String parseNote(String content) {
        // A null content throws from startsWith.
        if (!isMeCard(content)) return null;
        int p1 = findParam(content, NOTE);
        if (p1 == -1) return null;
        // The search starts after the note marker, so "MECARD:N:A;NOTE:hi;" gives "hi", and a NOTE
        // with no closing ';' gives null.
        int p2 = content.indexOf(";", p1);       //$NON-NLS-1$
        if (p2 == -1) return null;
        if (p1 > p2) return null;
        return content.substring(p1, p2);
    }
}
