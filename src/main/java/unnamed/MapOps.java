/*
 * Builds an insertion-ordered map from Pair varargs, reading each pair's first and second fields
 * directly.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Kotlin runtime's map builder under the name that its callers use.
 */
public final class MapOps {
    private MapOps() {
    }

    /** A map of the given pairs in their order; a later pair replaces an earlier one's key. */
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        // Twice the pair count keeps the map below its 0.75 load threshold, so it never resizes: 3
        // pairs get capacity 8, threshold 6.
        Map<K, V> map = new LinkedHashMap<>(pairs.length * 2);
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
