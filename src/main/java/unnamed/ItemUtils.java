/*
 * Static helpers: size checks for load targets, a main-thread assertion, lower-case hex encoding
 * and an ArrayDeque factory.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Checks of the image loading copy.
 */
public final class ItemUtils {
    /** True for sizes above zero, or the original-size marker. */
    public static boolean isValidDimensions(int width, int height) {
        return isValidDimension(width) && isValidDimension(height);
    }

    public static boolean isValidDimension(int dimen) {
        // Zero and negative values fail unless they equal Target.SIZE_ORIGINAL, so (100, 0) is
        // invalid and (100, SIZE_ORIGINAL) is valid.
        return dimen > 0 || dimen == Target.SIZE_ORIGINAL;
    }

    public static void assertMainThread() {
        // On a thread without a Looper, myLooper is null, which also differs from the main looper
        // and throws.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    /** The bytes in lower case hexadecimal. */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        // Masking maps each signed byte to 0..255 so that -1 prints as ff, and %02x pads to two
        // digits, so {10, -1} gives "0aff".
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    public static <T> Queue<T> createQueue(int size) {
        return new ArrayDeque<>(size);
    }
}
