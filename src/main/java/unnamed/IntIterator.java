/*
 * Base for int iterators that avoid boxing. Subclasses supply hasNext and nextInt, next boxes
 * nextInt's value and can't be overridden, and remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator over int values without boxing: nextInt gives the next one.
 */
public abstract class IntIterator implements Iterator<Integer> {
    @Override
    public final Integer next() {
        return nextInt();
    }

    public abstract int nextInt();

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
