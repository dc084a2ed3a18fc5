/*
 * Lets subclasses produce primitive longs through nextLong while still serving as an
 * Iterator<Long>; hasNext is left to them.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator over long values without boxing: nextLong gives the next one.
 */
public abstract class LongIterator implements Iterator<Long> {
    @Override
    public final Long next() {
        return nextLong();
    }

    public abstract long nextLong();

    @Override
    public void remove() {
        // Removal is never supported.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
