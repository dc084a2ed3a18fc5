package unnamed;

import java.util.List;

/**
 * Null-returning list and string helpers of the Kotlin runtime copy.
 */
public final class IterableUtil {
    private IterableUtil() {
    }

    /** The element at index, or null when the index is out of the list. */
    public static <T> T getOrNull(List<? extends T> list, int index) {
        // A stored null element also returns null, indistinguishable from an out-of-range index
        // such as -1 or size.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** The string itself, or null when it is null or empty. */
    public static String nullIfEmpty(String value) {
        // Only the empty string becomes null; whitespace such as " " is returned unchanged.
        return value == null || value.isEmpty() ? null : value;
    }
}
