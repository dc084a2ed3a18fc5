/*
 * Small string helpers that accept null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public final class StringUtils {
    public static String toLowerCaseSafe(String str) {
        if (str == null) {
            return null;
        }
        // Lowercasing follows the device's default locale, so the result can differ between
        // locales, as it does for "I" under Turkish rules.
        String lowerCase = str.toLowerCase(Locale.getDefault());
        return lowerCase;
    }

    public static boolean isEmpty(CharSequence charSequence) {
        // True for null as well as for a zero-length sequence.
        return TextUtils.isEmpty(charSequence);
    }

    public static boolean areEqual(CharSequence o1, CharSequence o2) {
        // Two nulls count as equal, and non-null sequences are compared character by character.
        return TextUtils.equals(o1, o2);
    }
}
