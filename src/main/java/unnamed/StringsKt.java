package unnamed;

/**
 * String helpers of the Kotlin runtime copy.
 */
public final class StringsKt {

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.replace(oldValue, newValue);
        }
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
        return text.toString().trim().isEmpty();
    }
}
