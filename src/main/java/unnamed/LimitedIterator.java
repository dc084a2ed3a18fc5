/*
 * Read-only iterator over the owner's collection that stops after the owner's size limit.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LimitedIterator implements Iterator, Tag {
    public int remaining;
    public final Iterator delegate;

    public final LimitedCollection owner;

    public LimitedIterator(LimitedCollection outer) {
        this.owner = outer;
        // The limit and the delegate are read once here, so a limit of 2 over five items yields
        // two items.
        this.remaining = LimitedCollection.getSizeLimit(this.owner);
        this.delegate = LimitedCollection.getCollection(this.owner).iterator();
    }

    @Override
    public boolean hasNext() {
        // Iteration ends at whichever comes first, the limit or the end of the collection.
        return (this.remaining > 0) && (delegate.hasNext());
    }

    @Override
    public Object next() {
        if (remaining == 0) {
            throw new NoSuchElementException();
        }
        remaining -= 1;
        return delegate.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
