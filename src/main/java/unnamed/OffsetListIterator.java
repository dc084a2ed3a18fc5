/*
 * Read-only list iterator over a StringList's backing list, starting at a given index. Navigation
 * calls go straight to the backing iterator, and every mutating call throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

/**
 * Read-only iterator over the strings of a StringList, starting at the given index.
 */
public class OffsetListIterator implements ListIterator<String> {
    public final StringList list;
    public final int offset;
    public ListIterator<String> iterator;

    public OffsetListIterator(StringList list, int offset) {
        this.list = list;
        this.offset = offset;
        // listIterator throws IndexOutOfBoundsException unless offset lies between 0 and the list
        // size; with offset equal to the size, hasNext is false from the start.
        this.iterator = StringList.getList(this.list).listIterator(offset);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public String next() {
        return iterator.next();
    }

    @Override
    public boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public String previous() {
        return iterator.previous();
    }

    @Override
    public int nextIndex() {
        // Indexes count from the start of the whole list, not from offset: with offset 3, the
        // first nextIndex is 3.
        return iterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return iterator.previousIndex();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(String string) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(String string) {
        throw new UnsupportedOperationException();
    }
}
