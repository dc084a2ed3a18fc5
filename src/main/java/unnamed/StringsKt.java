/*
 * Static string helpers for replacing, blank checks, prefix tests and splitting on several
 * delimiters. Each $default variant takes a bit mask of the optional arguments that were left out;
 * it falls back to their defaults and then calls the plain method.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers of the Kotlin runtime copy.
 */
public final class StringsKt {

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        if (!ignoreCase) {
            // The case-sensitive path is a literal replace of every occurrence.
            return text.replace(oldValue, newValue);
        }
        // oldValue is quoted so that regex characters match literally, and newValue is quoted so
        // that $ and backslash are not read as group references.
        return text.replaceAll("(?i)" + java.util.regex.Pattern.quote(oldValue),
                java.util.regex.Matcher.quoteReplacement(newValue));
    }

    /**
     * Bit 2 of the mask means ignoreCase was not given (false).
     */
    public static String replace$default(String text, String oldValue, String newValue, boolean ignoreCase,
                                         int mask, Object marker) {
        return replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        // trim strips only characters up to U+0020, so only those count as blank; an empty text is
        // blank.
        return text.toString().trim().isEmpty();
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        // regionMatches gives false rather than throwing when prefix is longer than text, and an
        // empty prefix always matches.
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /**
     * Bit 1 of the mask means ignoreCase was not given (false).
     */
    public static boolean startsWith$default(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    /**
     * Splits at each delimiter (the earliest match wins, then the first listed); empty parts stay.
     * A limit above 0 caps the number of parts, the last part holding the rest.
     */
    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit) {
        String string = text.toString();
        List<String> parts = new ArrayList<>();
        int start = 0;
        // With limit n above 0 the loop stops after n - 1 parts and the final add takes the rest,
        // so "a,b,c" split on "," with limit 2 gives ["a", "b,c"]. A negative limit ends the loop
        // at once, and the whole text comes back as one part.
        while (limit == 0 || parts.size() < limit - 1) {
            int found = -1;
            String delimiter = null;
            for (String candidate : delimiters) {
                // Each candidate is searched only before the best match so far. A later-listed
                // delimiter wins only by matching strictly earlier, so a tie at one position goes
                // to the first one listed.
                for (int i = start; i + candidate.length() <= string.length() && (found < 0 || i < found); i++) {
                    if (string.regionMatches(ignoreCase, i, candidate, 0, candidate.length())) {
                        found = i;
                        delimiter = candidate;
                        break;
                    }
                }
            }
            if (delimiter == null) {
                break;
            }
            parts.add(string.substring(start, found));
            // Stepping at least one character moves start past an empty delimiter, so the loop
            // still ends.
            start = found + Math.max(delimiter.length(), 1);
        }
        // A delimiter at the very end leaves an empty last part, so "a," gives ["a", ""]. The min
        // clamps start when it has stepped past the end.
        parts.add(string.substring(Math.min(start, string.length())));
        return parts;
    }

    /**
     * Bit 1 of the mask means ignoreCase was not given (false), bit 2 that limit was not (0).
     */
    public static List<String> split$default(CharSequence text, String[] delimiters, boolean ignoreCase, int limit,
                                             int mask, Object marker) {
        return split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) == 0 ? limit : 0);
    }
}
