/*
 * A static, null-aware comparison for sorting.
 */
package unnamed;

/**
 * Comparison of values that may be null.
 */
public final class ComparisonsKt {

    /**
     * Null sorts before any value.
     */
    @SuppressWarnings("unchecked")
    public static int compareValues(Comparable a, Comparable b) {
        // The same reference, including two nulls, is equal; otherwise the result is a's
        // compareTo.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
}
