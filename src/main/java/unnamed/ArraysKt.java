/*
 * Static array helpers in the style of Kotlin's collection functions.
 */
package unnamed;

/**
 * The array helpers of the Kotlin runtime copy that the files call.
 */
public final class ArraysKt {

    public static <T> boolean contains(T[] array, T element) {
        // Linear scan that stops at the first match; an empty array gives false.
        for (T item : array) {
            if (Intrinsics.areEqual(item, element)) {
                return true;
            }
        }
        return false;
    }

    public static <T> T firstOrNull(T[] array) {
        // Returns null for an empty array, and also when the first element is itself null.
        return array.length == 0 ? null : array[0];
    }

    /** The last valid index of the array, -1 when it is empty. */
    public static <T> int getLastIndex(T[] array) {
        return array.length - 1;
    }
}
