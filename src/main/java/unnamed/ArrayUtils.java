/*
 * Static helpers for primitive arrays: growth sizes for new arrays, binary search over a sorted
 * prefix, null-tolerant equality and shared empty arrays. The two typed sizing methods turn an
 * element count into bytes, let idealSize pick a byte size, then turn that back into elements.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {

    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Example: idealLongArraySize(10) calls idealSize(80), which gives 116, and 116 / 8 = 14
     * longs.
     */
    public static int idealLongArraySize(int minLen) {
        return idealSize(minLen * 8) / 8;
    }

    public static int idealIntArraySize(int minLen) {
        return idealSize(minLen * 4) / 4;
    }

    /**
     * Returns the smallest value of the form 2^i − 12, for i from 4 up, that is at least minLen.
     * For example, minLen 100 skips 4, 20 and 52 and returns 128 − 12 = 116, so
     * idealIntArraySize(25) gives 116 / 4 = 29. If no value fits, minLen is returned unchanged.
     */
    public static int idealSize(int minLen) {
        final int defaultSize = 12;
        for (int i = 4; i < Integer.SIZE; i++) {
            if (minLen <= (1 << i) - defaultSize) {
                return (1 << i) - defaultSize;
            }
        }
        return minLen;
    }

    /**
     * Only the first size entries are searched, and they must be sorted ascending. A match returns
     * its index; with duplicates, any one of them. A miss returns the complement of the insertion
     * point: for [2, 5, 9] and 6 the loop ends with first = 2 and returns ~2 = −3, so a negative
     * result always means not found.
     */
    public static int binarySearchInt(int[] array, int size, int value) {
        final int lastIndex = size - 1;
        int first = 0;
        int last = lastIndex;
        while (first <= last) {
            // The unsigned shift keeps the midpoint correct even when first + last overflows int.
            final int middle = (first + last) >>> 1;
            final int middleVal = array[middle];
            if (middleVal < value) {
                first = middle + 1;
            } else if (middleVal > value) {
                last = middle - 1;
            } else {
                return middle;
            }
        }
        return ~first;
    }

    /**
     * True for two nulls or the same reference; otherwise a non-null a decides through its equals.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int binarySearchLong(long[] array, int size, long value) {
        final int lastIndex = size - 1;
        int first = 0;
        int last = lastIndex;
        while (first <= last) {
            final int middle = (first + last) >>> 1;
            final long middleVal = array[middle];
            if (middleVal < value) {
                first = middle + 1;
            } else if (middleVal > value) {
                last = middle - 1;
            } else {
                return middle;
            }
        }
        return ~first;
    }

    public static <T> List<T> asList(T[] values) {
        return Arrays.asList(values);
    }
}
