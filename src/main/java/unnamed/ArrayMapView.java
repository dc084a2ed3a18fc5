/*
 * Supplies Map-style key, value and entry views over a storage that subclasses expose through
 * index-based primitives: size2, colGet for a row's key (column 0) or value (column 1), indexOfKey
 * and indexOfValue, put, removeAt, setValue2 and clear2. Each view reads and writes straight
 * through those primitives, and the three views are created on first request and then cached in
 * fields. Static helpers run bulk key operations against the Map returned by map(). The iterators
 * step by row index and assume removeAt shifts later rows down by one.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class ArrayMapView<K, V> {
    public abstract Map<K, V> map();

    public abstract int size2();

    /**
     * Returns the key (offset 0) or value (offset 1) at row index; every view in this class reads
     * the map only through this call.
     */
    public abstract Object colGet(int index, int offset);

    /**
     * Callers treat any negative result as absent.
     */
    public abstract int indexOfKey(Object key);

    public abstract int indexOfValue(Object value);

    public abstract void put(K key, V value);

    public abstract void removeAt(int index);

    public abstract V setValue2(int index, V value);

    /**
     * Removes from the <code>Map</code> every key that is contained in
     * <code>collection</code>.
     *
     * @param map        the <code>Map</code>
     * @param collection the keys to remove
     * @return true if the map was modified
     */
    public static <K, V> boolean removeAllKeys(Map<K, V> map, Collection<?> collection) {
        // Modification is detected by comparing sizes before and after, so removing keys that were
        // never present leaves the result false.
        int size = map.size();
        for (Object obj : collection) {
            map.remove(obj);
        }
        return size != map.size();
    }

    /**
     * Tests whether @param'obj' is a <code>Set</code> equal to <code>set</code>:
     * same size and contains all elements.
     *
     * @param set the set to test
     * @param obj the object to test for equality
     * @return boolean <code>true</code> if equal
     */
    public static <T> boolean equalsSet(Set<T> set, Object obj) {

        // Identity short-circuits before the size and membership checks.
        if (set == obj) {
            return true;
        }

        if (!(obj instanceof Set)) {
            return false;
        }

        Set<?> other = (Set<?>) obj;

        // containsAll may throw when the other set holds nulls or elements of a foreign type;
        // either case counts as unequal instead of escaping.
        try {
            return (set.size() == other.size()) && set.containsAll(other);
        } catch (NullPointerException ignore) {
            return false;
        } catch (ClassCastException ignore) {
            return false;
        }
    }

    public static <K, V> boolean containsAllKeys(Map<K, V> map, Collection<?> collection) {
        for (Object obj : collection) {
            if (!map.containsKey(obj)) {
                return false;
            }
        }
        return true;
    }

    public static <K, V> boolean retainAllKeys(Map<K, V> map, Collection<?> coll) {
        int size = map.size();
        // Removes through the key-set iterator rather than the map, which is how a Map allows
        // removal in the middle of iteration.
        Iterator<K> iter = map.keySet().iterator();

        while (iter.hasNext()) {
            if (!coll.contains(iter.next())) {
                iter.remove();
            }
        }
        return size != map.size();
    }

    public abstract void clear2();

    /**
     * Copies one column, keys for 0 or values for 1, into a fresh Object array sized to the
     * current row count.
     */
    public Object[] toObjectArray(int column) {
        int size = size2();
        Object[] ret = new Object[size];

        for (int i = 0; i < size; i++) {
            ret[i] = colGet(i, column);
        }

        return ret;
    }

    /**
     * Simulates the same behaviour as <code>Map.entrySet()</code>.
     *
     * @return a set view containing all entries in this map
     */
    public Set<Map.Entry<K, V>> entrySet() {
        // The view is created once and cached in a field; it holds no snapshot, so later changes
        // to the map show through it.
        if (entrySet == null) {
            entrySet = new EntrySetView();
        }
        return entrySet;
    }

    /**
     * Simulates the same behaviour as <code>Map.keySet()</code>.
     *
     * @return a set view containing all keys in this map
     */
    public Set<K> keySet() {
        if (keySet == null) {
            keySet = new KeySetView();
        }
        return keySet;
    }

    /**
     * Simulates the same behaviour as <code>Map.values()</code>.
     *
     * @return the collection view of all values in this map.
     */
    public Collection<V> values() {
        if (values == null) {
            values = new ValuesView();
        }
        return values;
    }

    /**
     * Follows the Collection.toArray(T[]) contract: a too-small array is replaced by a new one of
     * the same component type, and a larger one is filled from the start with a null written right
     * after the last element. Example: size 2 with a String[4] returns that same array as [a, b,
     * null, old].
     */
    public <T> T[] toTypedArray(T[] typedArray, int column) {
        int size = size2();

        if (typedArray.length < size) {
            Class<?> ct = typedArray.getClass().getComponentType();
            typedArray = (T[]) Array.newInstance(ct, size);
        }

        for (int i = 0; i < size; i++) {
            typedArray[i] = (T) colGet(i, column);
        }

        if (typedArray.length > size) {
            typedArray[size] = null;
        }

        return typedArray;
    }


    /**
     * The iterator doubles as the Map.Entry it returns, so every next() hands back the same object
     * pointing at the current row; the entry accessors throw IllegalStateException until next() is
     * called and again after remove(). endIndex is the last row index captured at construction and
     * shrinks only through this iterator's remove.
     */
    final class EntryIterator implements Iterator<Map.Entry<K, V>>, Map.Entry<K, V> {
        public int endIndex;
        public int index;
        public boolean canRemove;

        public EntryIterator() {
            canRemove = false;
            endIndex = size2() - 1;
            index = -1;
        }

        public boolean equals(Object obj) {
            if (!canRemove) {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry " +
                                "objects");
            }

            if (!(obj instanceof Map.Entry)) {
                return false;
            }

            Map.Entry<?, ?> other = (Map.Entry<?, ?>) obj;

            return ObjectsCompat.objectsEqual(other.getKey(), colGet(index, 0)) && ObjectsCompat.objectsEqual(other.getValue(), colGet(index, 1));
        }

        public K getKey() {
            if (!canRemove) {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry " +
                                "objects");
            }

            return (K) colGet(index, 0);
        }

        public V getValue() {
            if (!canRemove) {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry " +
                                "objects");
            }

            return (V) colGet(index, 1);
        }

        public boolean hasNext() {
            return index < endIndex;
        }

        public int hashCode() {
            if (!canRemove) {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry " +
                                "objects");
            }

            Object k = colGet(index, 0);
            Object v = colGet(index, 1);

            // Same formula as Map.Entry.hashCode: key hash XOR value hash, with null counting as
            // 0.
            return ((k == null)
                    ? 0
                    : k.hashCode()) ^ ((v == null)
                    ? 0
                    : v.hashCode());
        }

        public Map.Entry<K, V> next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }

            ++index;

            canRemove = true;

            return this;
        }

        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }

            ArrayMapView.this.removeAt(index);

            // Stepping index back makes the next call land on the row that removeAt moved into
            // this slot. Example: rows 0 to 2, endIndex 2; after next() to 0 and remove(), index
            // is -1 and endIndex 1, so next() reads the former row 1 at index 0.
            --index;

            --endIndex;

            canRemove = false;
        }

        public V setValue(V value) {
            if (!canRemove) {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry " +
                                "objects");
            }

            // Writes through to the map via setValue2 at the current row.
            return ArrayMapView.this.setValue2(index, value);
        }

        /**
         * Returns the current mapping in the form <code>key=value</code>.
         *
         * @return string representation of the key/value mapping
         */
        public String toString() {
            return getKey() + "=" + getValue();
        }
    }

    final class EntrySetView implements Set {
        public EntrySetView() {
        }

        public boolean add(Object skip) {
            putEntry((Map.Entry) skip);
            return false;
        }




        public boolean addAll(Collection coll) {
            // Success is judged by row count, so entries whose keys already exist overwrite their
            // values through put but are not reported as a change.
            int s = size2();
            Iterator it = coll.iterator();
            while (it.hasNext()) {
                Map.Entry e = (Map.Entry) it.next();

                ArrayMapView.this.put((K) e.getKey(),
                        (V) e.getValue());
            }
            return s != size2();
        }

        public void clear() {
            clear2();
        }

        public boolean contains(Object o) {
            if (!(o instanceof Map.Entry)) {
                return false;
            }

            Map.Entry e = (Map.Entry) o;
            // An entry matches only when its key is present and the stored value at that row
            // equals the entry's value.
            int currentIndex = indexOfKey(e.getKey());

            if (currentIndex < 0) {
                return false;
            }

            return ObjectsCompat.objectsEqual(colGet(currentIndex, 1), e.getValue());
        }

        public boolean containsAll(Collection coll) {
            Iterator it = coll.iterator();

            while (it.hasNext()) {
                if (!contains(it.next())) {
                    return false;
                }
            }
            return true;
        }

        public boolean putEntry(Map.Entry<K, V> entry) {
            throw new UnsupportedOperationException();
        }


        public boolean equals(Object obj) {
            return equalsSet(this, obj);
        }

        /**
         * Sums each row's key-hash XOR value-hash, the Set hash contract for a set of Map.Entry
         * objects, so it agrees with equalsSet against other entry sets.
         */
        public int hashCode() {
            int total = 0;
            int exp = size2() - 1;

            for (; exp >= 0; exp--) {
                Object k = colGet(exp, 0);
                Object v = colGet(exp, 1);

                total += ((k == null)
                        ? 0
                        : k.hashCode()) ^ ((v == null)
                        ? 0
                        : v.hashCode());
            }
            return total;
        }

        public boolean isEmpty() {
            return size2() == 0;
        }

        public Iterator<Map.Entry<K, V>> iterator() {
            return new EntryIterator();
        }



        public boolean remove(Object o) {
            throw new UnsupportedOperationException();
        }

        public boolean removeAll(Collection c) {
            throw new UnsupportedOperationException();
        }


        public boolean retainAll(Collection c) {
            throw new UnsupportedOperationException();
        }


        public int size() {
            return size2();
        }

        public Object[] toArray() {
            throw new UnsupportedOperationException();
        }

        public Object[] toArray(Object[] array) {
            throw new UnsupportedOperationException();
        }
    }

    @SuppressWarnings("unchecked")
    final class ValuesView implements Collection<V> {
        public ValuesView() {
        }

        public boolean add(V skip) {
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection<? extends V> coll) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            clear2();
        }

        public boolean contains(Object o) {
            // True when indexOfValue finds the value in any row.
            return indexOfValue(o) >= 0;
        }

        public boolean containsAll(Collection<?> coll) {
            Iterator<?> it = coll.iterator();

            while (it.hasNext()) {
                if (!contains(it.next())) {
                    return false;
                }
            }
            return true;
        }

        public boolean isEmpty() {
            return size2() == 0;
        }

        public Iterator<V> iterator() {
            return new ColumnIterator<V>(1);
        }

        /**
         * Removes only the one row indexOfValue reports, even if the value is stored under several
         * keys.
         */
        public boolean remove(Object o) {
            int i = indexOfValue(o);

            if (i >= 0) {
                removeAt(i);
                return true;
            }
            return false;
        }

        public boolean removeAll(Collection<?> collection) {
            int size = size2();
            boolean modified = false;

            // After removeAt the next row slides into slot i, so i and size both step back to
            // examine it. Example: values [x, y, x] with {x}: row 0 is removed, the new row 0 (y)
            // is kept, then the x now at row 1 is removed, leaving [y].
            for (int i = 0; i < size; i++) {
                if (collection.contains(colGet(i, 1))) {
                    removeAt(i);
                    i--;
                    size--;
                    modified = true;
                }
            }
            return modified;
        }

        public boolean retainAll(Collection<?> collection) {
            int size = size2();
            boolean modified = false;

            // Same index and size correction as removeAll, with the test inverted.
            for (int i = 0; i < size; i++) {
                if (!collection.contains(colGet(i, 1))) {
                    removeAt(i);
                    i--;
                    size--;
                    modified = true;
                }
            }
            return modified;
        }

        public int size() {
            return size2();
        }

        public Object[] toArray() {
            return toObjectArray(1);
        }

        public <T> T[] toArray(T[] array) {
            return toTypedArray(array, 1);
        }
    }

    @SuppressWarnings("unchecked")
    final class KeySetView implements Set<K> {
        public KeySetView() {
        }

        public boolean add(K o) {
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection<? extends K> collection) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            clear2();
        }

        public boolean contains(Object o) {
            return indexOfKey(o) >= 0;
        }

        /**
         * Bulk key operations go through the Map from map() rather than the index primitives.
         */
        public boolean containsAll(Collection<?> collection) {
            return ArrayMapView.containsAllKeys(map(), collection);
        }

        public boolean equals(Object obj) {
            return equalsSet(this, obj);
        }

        /**
         * Sums key hashes with null as 0, the Set.hashCode contract, so it matches any equal set
         * of keys.
         */
        public int hashCode() {
            int hashCode = 0;

            for (int i = size2() - 1; i >= 0; i--) {
                Object key = colGet(i, 0);
                hashCode += ((key == null)
                        ? 0
                        : key.hashCode());
            }
            return hashCode;
        }

        public boolean isEmpty() {
            return size2() == 0;
        }

        public Iterator<K> iterator() {
            return new ColumnIterator<K>(0);
        }

        public boolean remove(Object o) {
            int i = indexOfKey(o);

            if (i >= 0) {
                removeAt(i);
                return true;
            }
            return false;
        }

        public boolean removeAll(Collection<?> collection) {
            return ArrayMapView.removeAllKeys(map(), collection);
        }

        public boolean retainAll(Collection<?> collection) {
            return ArrayMapView.retainAllKeys(map(), collection);
        }

        public int size() {
            return size2();
        }

        public Object[] toArray() {
            return toObjectArray(0);
        }

        public <T> T[] toArray(T[] array) {
            return toTypedArray(array, 0);
        }
    }

    /**
     * Iterates one column from row 0 up to end, the row count captured at construction.
     */
    final class ColumnIterator<T> implements Iterator<T> {
        public int position;
        public boolean canRemove;
        public final int offset;
        public int end;

        public ColumnIterator(int columnIndex) {
            canRemove = false;
            offset = columnIndex;
            end = ArrayMapView.this.size2();
        }

        public boolean hasNext() {
            return position < end;
        }

        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }

            T value = (T) colGet(position, offset);

            position++;

            canRemove = true;

            return value;
        }

        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }

            // position and end step back before removeAt, so the next call reads the row shifted
            // into the removed slot and the bound still matches the shrunken map.
            position--;

            end--;

            canRemove = false;

            ArrayMapView.this.removeAt(position);
        }
    }

    /**
     * Lazily created view caches; each stays null until its accessor first runs.
     */
    public EntrySetView entrySet;
    public KeySetView keySet;
    public ValuesView values;
}
