/*
 * A single static helper; the private constructor stops instances.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collection helpers of the Kotlin runtime copy. */
public final class Aza {

    private Aza() {
    }

    /** The elements that are not null, in their order (filterNotNull). */
    public static <T> List<T> for_(Iterable<? extends T> items) {
        // A new list each call; an empty or all-null input gives an empty list.
        List<T> result = new ArrayList<>();
        for (T item : items) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
