/*
 * Joins Sequence and ItemSequence in one type; iterator is the single method either needs.
 */
package unnamed;

import java.util.Iterator;

/**
 * Values read one by one through a new iterator each time; the files also take it as a Sequence
 * or an ItemSequence.
 */
public interface Flow<T> extends Sequence<T>, ItemSequence<T> {
    @Override
    Iterator<T> iterator();
}
