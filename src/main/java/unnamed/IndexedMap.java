/*
 * BaseMap that also keeps a HashMap from key to node, so lookups by key go through that hash
 * index. Insertion adds to both the base structure and the index, and removal clears both.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class IndexedMap<K, V> extends BaseMap<K, V> {

    public HashMap<K, BaseMap.Node<K, V>> index = new HashMap<>();

    public IndexedMap() {
        super();
    }

    public boolean contains(K key) {
        return index.containsKey(key);
    }

    @Override
    public BaseMap.Node<K, V> getNode(K key) {
        return index.get(key);
    }

    @Override
    public V put(K key, V val) {
        // An existing key keeps its value: the new val is ignored and the stored value is
        // returned.
        Node<K, V> node = getNode(key);
        if (node != null) {
            return node.value;
        }
        node = createNode(key, val);
        index.put(key,  node);
        return null;
    }

    @Override
    public V remove(K key) {
        // The base removal runs first and the index entry is dropped afterwards, so both forget
        // the key.
        V res = super.remove(key);
        index.remove(key);
        return res;
    }

    public Map.Entry<K, V> getEntry(K key) {
        // The contains check keeps an absent key from dereferencing a null node.
        if (contains(key)) {
            return index.get(key).entry;
        }
        return null;
    }
}
