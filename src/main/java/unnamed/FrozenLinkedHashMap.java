/*
 * Insertion-ordered map that can be switched to read-only and passes every key and value given to
 * put or putAll through Internal.checkNotNull. The mutable flag starts true; makeImmutable clears
 * it, after which put, putAll, remove, clear and addAllChecked throw
 * UnsupportedOperationException. Equality and hashing compare byte[] values by content rather than
 * identity, so two maps holding equal arrays match. The shared EMPTY instance is frozen in the
 * static block, so anyone who gets it from empty() must call mutableCopy() before writing.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenLinkedHashMap<K, V> extends LinkedHashMap<K, V> {
    public boolean mutable = true;
    /**
     * Built before the static block below runs, because static initializers run in textual order;
     * that block then freezes it.
     */
    public static final FrozenLinkedHashMap EMPTY = new FrozenLinkedHashMap();

    public FrozenLinkedHashMap(Map<K, V> m) {
        super(m);
    }

    static {
        EMPTY.makeImmutable();
    }

    public FrozenLinkedHashMap() {
    }

    public static <K, V> FrozenLinkedHashMap<K, V> empty() {
        return EMPTY;
    }

    /**
     * Returns true for the same object; otherwise sizes must match and every key of a must be
     * present in b with a content-equal value, so no reverse pass over b is needed.
     */
    public static <K, V> boolean mapsEqual(Map<K, V> a, Map<K, V> b) {
        if (a == b) {
            return true;
        }
        if (a.size() != b.size()) {
            return false;
        }
        for (Map.Entry<K, V> entry : a.entrySet()) {
            if (!b.containsKey(entry.getKey())) {
                return false;
            }
            if (!valueEquals(entry.getValue(), b.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    public static boolean valueEquals(Object a, Object b) {
        if ((a instanceof byte[]) && (b instanceof byte[])) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        return a.equals(b);
    }

    public static <K, V> int mapHashCode(Map<K, V> map) {
        int result = 0;
        for (Map.Entry<K, V> entry : map.entrySet()) {
            // Sums key-hash XOR value-hash per entry, so the result ignores iteration order; byte
            // arrays are hashed by content, keeping this consistent with valueEquals.
            result += valueHashCode(entry.getKey()) ^ valueHashCode(entry.getValue());
        }
        return result;
    }

    public static int valueHashCode(Object o) {
        if (o instanceof byte[]) {
            return Internal.hashCode((byte[]) o);
        }
        if (o instanceof Internal.EnumLite) {
            throw new UnsupportedOperationException();
        }
        return o.hashCode();
    }

    public final void checkMutable() {
        if (!isMutable()) {
            throw new UnsupportedOperationException();
        }
    }

    public static void checkNotNullEntries(Map<?, ?> m) {
        for (Object key : m.keySet()) {
            Internal.checkNotNull(key);
            Internal.checkNotNull(m.get(key));
        }
    }

    public boolean isMutable() {
        return this.mutable;
    }

    public void makeImmutable() {
        this.mutable = false;
    }

    public void addAllChecked(FrozenLinkedHashMap<K, V> other) {
        checkMutable();
        // An empty argument skips putAll, but checkMutable above still rejects the call on a
        // frozen map.
        if (!other.isEmpty()) {
            putAll(other);
        }
    }

    public FrozenLinkedHashMap<K, V> mutableCopy() {
        // Both branches return a new map whose flag starts true, so the copy is writable even when
        // this map, such as EMPTY, is frozen.
        return isEmpty() ? new FrozenLinkedHashMap() : new FrozenLinkedHashMap(this);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // An empty map hands back Collections.emptySet(), which cannot be modified.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Map) {
            return mapsEqual(this, (Map) o);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return mapHashCode(this);
    }

    @Override
    public V put(K key, V value) {
        checkMutable();
        Internal.checkNotNull(key);
        Internal.checkNotNull(value);
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        checkMutable();
        checkNotNullEntries(m);
        super.putAll(m);
    }

    @Override
    public V remove(Object key) {
        checkMutable();
        return super.remove(key);
    }
}
