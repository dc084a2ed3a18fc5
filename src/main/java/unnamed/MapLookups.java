/*
 * Map reads that fail loudly on absent keys.
 */
package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Reads maps whose keys must be present.
 */
public final class MapLookups {

    /**
     * The value of the key; a key that is missing throws NoSuchElementException.
     */
    public static <K, V> V getValue(Map<K, ? extends V> map, K key) {
        // Uses containsKey rather than a null check, so a key present with a null value returns
        // null instead of throwing.
        if (!map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return map.get(key);
    }
}
