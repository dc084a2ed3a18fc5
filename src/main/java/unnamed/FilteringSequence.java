/*
 * Sequence view that holds a source sequence, a predicate and an inverted flag, and hands
 * iteration to FilteringIterator. The static accessors expose these three fields to other classes.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringSequence<T> implements Sequence<T> {
    public final Function1<T, Boolean> predicate;
    public final boolean inverted;
    public final Sequence<T> sequence;

    public FilteringSequence(Sequence<? extends T> sequence, boolean inverted, Function1<? super T, Boolean> predicate) {
        Intrinsics.byte_((Object) sequence, "sequence");
        Intrinsics.byte_((Object) predicate, "predicate");
        // Unchecked casts narrow the wildcard parameter types to the field types.
        this.sequence = (Sequence) sequence;
        this.inverted = inverted;
        this.predicate = (Function1) predicate;
    }

    public static final Function1 getPredicate(FilteringSequence filteringSequence) {
        return filteringSequence.predicate;
    }

    public static final Sequence getSequence(FilteringSequence filteringSequence) {
        return filteringSequence.sequence;
    }

    public static final boolean isInverted(FilteringSequence filteringSequence) {
        return filteringSequence.inverted;
    }

    @Override
    public Iterator<T> iterator() {
        // Each call builds a fresh FilteringIterator over this sequence, so it can be iterated
        // more than once if the source allows it.
        return new FilteringIterator(this);
    }
}
