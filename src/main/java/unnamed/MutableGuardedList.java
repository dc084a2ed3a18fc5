/*
 * Base class for protobuf lists that can be frozen. The overridden add, addAll, clear, remove,
 * removeAll and retainAll methods first call checkMutable. After makeImmutable has cleared the
 * flag, that call throws UnsupportedOperationException. equals and hashCode compare and hash the
 * elements index by index.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public abstract class MutableGuardedList<E> extends AbstractList<E> implements Internal.ProtobufList<E> {
    /**
     * Starts true; makeImmutable sets it to false, and nothing in this class sets it back.
     */
    public boolean mutable = true;

    public void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(E e) {
        checkMutable();
        // AbstractList.add appends by calling add(size(), e), which the subclass must implement.
        return super.add(e);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        checkMutable();
        return super.addAll(c);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        // RandomAccess lists are compared by index; other lists go through AbstractList's equals,
        // which uses iterators.
        if (o instanceof RandomAccess) {
            List<E> other = (List<E>) o;
            final int size = size();
            if (size != other.size()) {
                return false;
            }
            // For example, [1, 2] against [1, 3]: the sizes match, index 1 differs, so the result
            // is false.
            for (int i = 0; i < size; i++) {
                if (!get(i).equals(other.get(i))) {
                    return false;
                }
            }
            return true;
        } else {
            return super.equals(o);
        }
    }

    @Override
    public final void makeImmutable() {
        mutable = false;
    }

    @Override
    public int hashCode() {
        // Uses the List.hashCode formula (start at 1, then 31 * h + the element's hash), so the
        // result agrees with other List implementations; for example, [1, 2] gives 31 * (31 * 1 +
        // 1) + 2 = 994.
        int hashCode = 1;
        final int size = size();
        for (int i = 0; i < size; i++) {
            hashCode = 31 * hashCode + get(i).hashCode();
        }
        return hashCode;
    }

    @Override
    public boolean remove(Object o) {
        checkMutable();
        return super.remove(o);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        checkMutable();
        return super.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        checkMutable();
        return super.retainAll(c);
    }

    @Override
    public boolean isMutable() {
        return mutable;
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        checkMutable();
        return super.addAll(index, c);
    }
}
