/*
 * Iterable of Object whose iterators come from IteratorSource.DEFAULT on each call.
 */
package unnamed;

import java.util.Iterator;

public final class ObjectIterable implements Iterable<Object> {
    @Override // java.lang.Iterable
    public Iterator<Object> iterator() {
        return IteratorSource.DEFAULT.iterator();
    }
}
