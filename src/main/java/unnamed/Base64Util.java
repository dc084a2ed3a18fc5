/*
 * Static pass-through to android.util.Base64. The flags pass through unchanged, and decode throws
 * IllegalArgumentException on malformed input, as the platform does.
 */
package unnamed;

import android.util.Base64;

/**
 * Base64 with the platform's flags (DEFAULT, NO_WRAP...).
 */
public final class Base64Util {

    private Base64Util() {
    }

    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }

    public static String encode(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }
}
