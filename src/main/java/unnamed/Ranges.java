/*
 * Clamps an int or a long against a single bound.
 */
package unnamed;

/**
 * Range helpers of the Kotlin runtime copy.
 */
public final class Ranges {
    public static long coerceAtMost(long value, long maximumValue) {
        // For example, coerceAtMost(12, 10) gives 10 and coerceAtMost(7, 10) gives 7.
        return value > maximumValue ? maximumValue : value;
    }

    public static int coerceAtLeast(int value, int minimumValue) {
        return value < minimumValue ? minimumValue : value;
    }

    /** The larger of the two. */
    public static int atLeast(int minimumValue, int value) {
        // Same result as coerceAtLeast with the arguments swapped: atLeast(3, 1) gives 3.
        return Math.max(minimumValue, value);
    }
}
