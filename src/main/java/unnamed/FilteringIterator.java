/*
 * Lazily walks the source sequence and yields only the elements whose predicate result equals the
 * sequence's inverted flag. hasNext and next share nextValue and state and look at most one
 * element ahead; removal is unsupported.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, Tag {
    public Object nextValue;
    public int state = -1; // -1: not computed yet, 0: no more elements, 1: nextValue is ready
    public final Iterator iterator;
    public final FilteringSequence source;

    public FilteringIterator(final FilteringSequence this$0) {
        this.source = this$0;
        iterator = FilteringSequence.getSequence(this$0).iterator();
    }

    public final void advance() {
        while (this.iterator.hasNext()) {
            Object element = this.iterator.next();
            // Example: with the flag false, an element is kept when the predicate returns false,
            // so the flag decides which predicate result passes.
            if (((Boolean) FilteringSequence.getPredicate(this.source).invoke(element)).booleanValue() == FilteringSequence.isInverted(this.source)) {
                nextValue = element;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    @Override
    public boolean hasNext() {
        if (state == -1) {
            advance();
        }
        return state == 1;
    }

    @Override
    public Object next() {
        if (state == -1) {
            advance();
        }
        if (state == 0) {
            throw new NoSuchElementException();
        }
        Object result = this.nextValue;
        // Setting state back to -1 makes the next hasNext or next call search again, and clearing
        // nextValue drops the reference to the returned element.
        this.nextValue = null;
        this.state = -1;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
