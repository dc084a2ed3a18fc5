/*
 * Builds display strings from optional parts and folds text to a single case so that search text
 * can be compared directly.
 */
package unnamed;

import java.util.Locale;

/**
 * Joins name parts and normalizes text for the card search.
 */
public final class DisplayNameBuilder {

    /**
     * Joins the parts that are neither null nor empty with the separator. Returns null when no
     * such part is given.
     */
    public static String join(String separator, String... parts) {
        // Stays null until the first usable part, so separators only go between parts: join(" ",
        // null, "Ann", "", "Lee") gives "Ann Lee".
        StringBuilder builder = null;
        for (String part : parts) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            if (builder == null) {
                builder = new StringBuilder(part);
            } else {
                builder.append(separator).append(part);
            }
        }
        return builder == null ? null : builder.toString();
    }

    public static String build(String separator, String... parts) {
        return join(separator, parts);
    }

    /**
     * Lower case with trimmed ends, so that stored search text and typed queries compare alike.
     */
    public static String normalize(String text) {
        // Null text throws NullPointerException; Locale.ROOT keeps the lower-casing independent of
        // the device language.
        return text.trim().toLowerCase(Locale.ROOT);
    }
}
