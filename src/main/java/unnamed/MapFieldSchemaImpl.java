/*
 * Handles map fields stored as FrozenLinkedHashMap, where a map is mutable while being filled and
 * frozen after unwrap. resolve creates a new mutable map, merge copies entries into a destination,
 * and unwrap freezes it. findIndex adds up the serialized size of every entry using the entry
 * metadata.
 */
package unnamed;

import java.util.Map;

public class MapFieldSchemaImpl implements MapFieldSchema {

    public static <K, V> FrozenLinkedHashMap<K, V> mergeMaps(Object o, Object p) {
        FrozenLinkedHashMap<K, V> mine = (FrozenLinkedHashMap<K, V>) o;
        FrozenLinkedHashMap<K, V> theirs = (FrozenLinkedHashMap<K, V>) p;
        // An empty source returns the destination as is, even if it is frozen. Otherwise a frozen
        // destination is copied first so it is never changed, which means the returned map may be
        // a different object than o.
        if (!theirs.isEmpty()) {
            if (!mine.isMutable()) {
                mine = mine.mutableCopy();
            }
            mine.addAllChecked(theirs);
        }
        return mine;
    }

    @Override
    public Object unwrap(Object mapField) {
        FrozenLinkedHashMap<?, ?> map = (FrozenLinkedHashMap<?, ?>) mapField;
        map.makeImmutable();
        return mapField;
    }

    @Override
    public Map<?, ?> entriesOf(Object mapField) {
        return (FrozenLinkedHashMap<?, ?>) mapField;
    }

    @Override
    public MapEntryLite.Metadata<?, ?> getEntry(Object map2) {
        MapEntryLite<?, ?> object = (MapEntryLite<?, ?>) map2;
        return object.getMetadata();
    }

    @Override
    public Object resolve(Object that) {
        return FrozenLinkedHashMap.empty().mutableCopy();
    }

    @Override
    public boolean isValid(Object map_) {
        FrozenLinkedHashMap<?, ?> map = (FrozenLinkedHashMap<?, ?>) map_;
        // Valid only once the map has been frozen.
        return !map.isMutable();
    }

    @Override
    public Object merge(Object destination, Object source) {
        return MapFieldSchemaImpl.mergeMaps(destination, source);
    }

    @Override
    public Map<?, ?> snapshot(Object sourceMapField) {
        return (FrozenLinkedHashMap<?, ?>) sourceMapField;
    }

    @Override
    public int findIndex(int bitFieldPosition, Object entryValue, Object defaultEntry) {
        return computeSerializedSize(bitFieldPosition, entryValue, defaultEntry);
    }

    public static <K, V> int computeSerializedSize(int fieldNumber, Object map_, Object metadata_) {
        FrozenLinkedHashMap<K, V> map = (FrozenLinkedHashMap<K, V>) map_;
        MapEntryLite<K, V> metadata = (MapEntryLite<K, V>) metadata_;
        // An empty map costs 0 bytes. Otherwise each entry's size is added under the given field
        // number, so two entries of 5 and 7 bytes give 12.
        if (map.isEmpty()) {
            return 0;
        }

        int result = 0;
        for (Map.Entry<K, V> entry : map.entrySet()) {
            result += metadata.computeFieldSize(fieldNumber, entry.getKey(), entry.getValue());
        }
        return result;
    }
}
