/*
 * Returns a new LinkedHashSet copy, so the input set is never changed and the result keeps the
 * input's iteration order.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The set helpers of the Kotlin runtime copy that the files call.
 */
public final class SetsKt {

    /** A new set of the given elements and one more, in order. */
    public static <T> Set<T> plus(Set<? extends T> set, T element) {
        Set<T> result = new LinkedHashSet<>(set);
        // An element that is already present leaves the set unchanged and does not move to the
        // end.
        result.add(element);
        return result;
    }
}
