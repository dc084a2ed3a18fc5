/*
 * Iterates over an array from the front, keeping the next position in the public index field; it
 * only reads, and remove always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 *
 * Classe permettant d'itérer sur un tableau.
 *
 */
public final class ArrayIterator<T> implements Iterator<T>, Tag {

    public int index;
    public final T[] array;

    public ArrayIterator(T[] array) {
        Intrinsics.byte_((Object) array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public T next() {
        try {
            T[] tArr = this.array;
            int i = this.index;
            this.index = i + 1;
            return tArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Restores index to its value before the call, so a failed next() leaves hasNext()
            // false and keeps throwing NoSuchElementException.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
