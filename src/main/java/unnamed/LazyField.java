/*
 * Holds a Status that is read only through getValue, which passes it through FieldBase's copyOf;
 * equality, hashing and text all follow that resolved value. The nested iterator and entry let a
 * map holding LazyField values be walked as if it held the resolved objects, with setValue writing
 * back through replaceValue.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Message field whose value is resolved through {@link FieldBase} when it is read.
 */
public class LazyField extends FieldBase {
    public Status value;

    public Status getValue() {
        return copyOf(value);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the resolved Status with obj, so the result is whatever Status.equals decides
        // for that object.
        return getValue().equals(obj);
    }

    @Override
    public int hashCode() {
        return getValue().hashCode();
    }

    @Override
    public String toString() {
        return getValue().toString();
    }

    static class LazyFieldIterator<K> implements Iterator<Map.Entry<K, Object>> {
        public Iterator<Map.Entry<K, Object>> delegate;

        public LazyFieldIterator(Iterator<Map.Entry<K, Object>> delegate) {
            this.delegate = delegate;
        }

        public boolean hasNext() {
            return delegate.hasNext();
        }

        public void remove() {
            delegate.remove();
        }

        public Map.Entry<K, Object> next() {
            Map.Entry<K, Object> entry = delegate.next();
            // Only entries whose value is a LazyField are wrapped; every other entry is returned
            // as is, so mixed maps can be walked.
            if (entry.getValue() instanceof LazyField) {
                return new LazyFieldEntry<K>((Map.Entry) entry);
            }
            return entry;
        }

    }

    static class LazyFieldEntry<K> implements Map.Entry<K, Object> {
        public Map.Entry<K, LazyField> entry;

        public LazyFieldEntry(Map.Entry<K, LazyField> entry) {
            this.entry = entry;
        }

        public LazyField getLazyField() {
            return entry.getValue();
        }

        public K getKey() {
            return entry.getKey();
        }

        public Object getValue() {
            LazyField field = entry.getValue();
            // A missing field yields null rather than failing inside getValue.
            if (field == null) {
                return null;
            }
            return field.getValue();
        }

        public Object setValue(Object value) {
            // Anything that is not a Status is rejected with IllegalArgumentException before the
            // field is touched; the result is whatever replaceValue returns.
            if (!(value instanceof Status)) {
                throw new IllegalArgumentException(
                        "LazyField now only used for MessageSet, "
                                + "and the value of MessageSet must be an instance of MessageLite");
            }
            return entry.getValue().replaceValue((Status) value);
        }
    }
}
