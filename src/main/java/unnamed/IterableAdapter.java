/*
 * Exposes a wrapped Iterable as a Flow, and each iterator() call asks that Iterable for a new
 * iterator.
 */
package unnamed;

import java.util.Iterator;

public final class IterableAdapter implements Flow {
    public final Iterable source;

    public IterableAdapter(Iterable itr) {
        this.source = itr;
    }

    @Override
    public Iterator iterator() {
        return this.source.iterator();
    }
}
