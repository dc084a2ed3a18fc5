/*
 * Combines Map and Tag, and adds a lookup method that takes a key.
 */
package unnamed;

import java.util.Map;

public interface ImplicitDefaultMap<K, V> extends Map<K, V>, Tag {
	V lookup(K key);
}
