package unnamed;

import android.text.TextUtils;

/**
 * Static wrapper around {@link TextUtils}.
 */
public final class TextUtilsWrapper {

    /**
     * Join CharSequence objects with separator string
     * @param delimiter string that must be used between any two adjacent objects
     * @param tokens objects to join
     * @return joined objects
     */
    public static String join(CharSequence delimiter, Iterable tokens) {
        // Each token is converted with its toString(); an empty iterable gives an empty string.
        return TextUtils.join(delimiter, tokens);
    }

    /**
     * Compare CharSequence objects
     * @param a first object to compare
     * @param b second object to compare
     * @return {@code true} if two objects have same value, {@code false} otherwise
     */
    public static boolean areEqual(CharSequence a, CharSequence b) {
        // Two nulls count as equal; otherwise contents are compared, not identity.
        return TextUtils.equals(a, b);
    }

    /**
     * Check if CharSequence is null or empty
     * @param str CharSequence to check
     * @return {@code true} if object is null or has zero length, {@code false} otherwise
     */
    public static boolean isEmpty(CharSequence str) {
        // A whitespace-only sequence is not empty here.
        return TextUtils.isEmpty(str);
    }
}
