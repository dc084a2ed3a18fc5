/*
 * Builds insertion-ordered mutable maps from Pair varargs.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds maps from pairs.
 */
public final class MapBuilders {

    /**
     * A new mutable map with the pairs in their order; a later pair replaces an earlier one's value.
     */
    @SafeVarargs
    public static <K, V> Map<K, V> mutableMapOf(Pair<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<K, V>();
        for (Pair<? extends K, ? extends V> pair : pairs) {
            // A repeated key keeps its first position but takes the later value: (a,1),(b,2),(a,3)
            // gives {a=3, b=2}.
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
