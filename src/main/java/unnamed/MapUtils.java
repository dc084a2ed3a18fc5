/*
 * Looks up map values that must exist, and sizes hash maps for an expected number of entries.
 */
package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;

public class MapUtils {

    public static final <K, V> V getOrImplicitDefault(Map<K, ? extends V> map, K key) {
        Intrinsics.checkNotNullParameter(map, "$this$getOrImplicitDefault");
        if (map instanceof ImplicitDefaultMap) {
            return (V) ((ImplicitDefaultMap) map).lookup(key);
        } else {
            V value = map.get(key);
            // containsKey separates a key mapped to null, which returns null, from an absent key,
            // which throws NoSuchElementException.
            if (value == null && !map.containsKey(key)) {
                throw new NoSuchElementException("Key " + key + " is missing in the map.");
            } else {
                return value;
            }
        }
    }

    /**
     * The initial capacity of a hash map that holds expectedSize entries without rehashing.
     */
    public static final int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        // For 12 entries, 12 + 12/3 = 16; from 1 << 30 upward, the result is Integer.MAX_VALUE.
        return expectedSize < (1 << 30) ? expectedSize + expectedSize / 3 : Integer.MAX_VALUE;
    }
}
