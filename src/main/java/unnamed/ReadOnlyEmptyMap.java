/*
 * A Map with no entries, shared through INSTANCE. Lookups return false or null, the views are the
 * shared empty set and collection, and every mutator throws UnsupportedOperationException.
 * readResolve swaps a deserialized object for INSTANCE.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ReadOnlyEmptyMap implements Map, Serializable, Tag {
	public static final long serialVersionUID = 8246714829545688274L;

	/**
	 * Serialization calls this after reading, so a deserialized copy resolves to the shared
	 * INSTANCE.
	 */
	private final Object readResolve() {
		return ReadOnlyEmptyMap.INSTANCE;
	}

	public Set<Entry> emptyEntries() {
		return ReadOnlyEmptySet.INSTANCE;
	}

	public Set<Object> emptyKeys() {
		return ReadOnlyEmptySet.INSTANCE;
	}

	public final boolean containsValue(Object value) {
		// Only a Void value reaches containsVoid; any other value, null included, returns false
		// right away.
		return !(value instanceof Void) ? false : this.containsVoid((Void)value);
	}

	public Collection emptyValues() {
		return ReadOnlyEmptyCollection.INSTANCE;
	}

	public int getSize() {
		return 0;
	}

	public final Set<Entry> entrySet() {
		return this.emptyEntries();
	}

	public boolean containsVoid(Void value) {
		NullChecks.checkParameterNotNull(value, "value");
		return false;
	}

	@Override
	public void clear() {
		// Throws even though the map is already empty, and so do put, putAll and remove.
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	@Override
	public boolean containsKey(Object key) {
		return false;
	}

	@Override
	public boolean equals(Object other) {
		// Equals any Map that is empty, whatever its class, and that fits hashCode 0, since a
		// map's hash is the sum over its entries and there are none.
		return other instanceof Map && ((Map)other).isEmpty();
	}

	@Override
	public Void get(Object key) {
		// Any key, null included, reads as null because there are no entries.
		return null;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	@Override
	public boolean isEmpty() {
		return true;
	}

	@Override
	public Object put(Object key, Object value) {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	@Override
	public void putAll(Map data) {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	@Override
	public Object remove(Object key) {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	@Override
	public String toString() {
		return "{}";
	}

	public final Set<Object> keySet() {
		return this.emptyKeys();
	}

	public final int size() {
		return this.getSize();
	}

	public final Collection values() {
		return this.emptyValues();
	}

	public static final ReadOnlyEmptyMap INSTANCE = new ReadOnlyEmptyMap();
}
