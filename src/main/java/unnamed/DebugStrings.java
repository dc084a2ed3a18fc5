/*
 * Static helpers for debug text. Each pair of methods gives the same result under two names. The
 * hex value comes from System.identityHashCode, so it stays the same for an object but is not
 * unique and is not a memory address.
 */
package unnamed;

/**
 * Short names for objects in debug text: the simple class name and the identity hash in hex.
 */
public final class DebugStrings {
    private DebugStrings() {
    }

    public static String getClassSimpleName(Object value) {
        // A null value throws NullPointerException here.
        return value.getClass().getSimpleName();
    }

    public static String classSimpleName(Object value) {
        return getClassSimpleName(value);
    }

    public static String getHexAddress(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    public static String hexAddress(Object value) {
        return getHexAddress(value);
    }
}
