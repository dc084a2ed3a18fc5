/*
 * Static helpers for the operators: requireNonNull returns its argument or throws
 * NullPointerException with the given message, and checkNotNull is that same check. Both compare
 * overloads return -1, 0 or 1 by comparison rather than subtraction, so extreme values cannot
 * overflow.
 */
package unnamed;

/**
 * Null checks and comparisons that the operators use.
 */
public final class ObjectHelper {
    private ObjectHelper() {
    }

    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    public static <T> T checkNotNull(T object, String message) {
        return requireNonNull(object, message);
    }

    public static int compare(int v1, int v2) {
        return v1 < v2 ? -1 : (v1 > v2 ? 1 : 0);
    }

    public static int compare(long v1, long v2) {
        return v1 < v2 ? -1 : (v1 > v2 ? 1 : 0);
    }
}
