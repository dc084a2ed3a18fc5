/*
 * Builds lazy pipelines by wrapping one Sequence in another, so no element is computed until an
 * iterator asks for it. toList, last and joinToString drain a sequence, while map, take, filter
 * and filterNotNull only pull what they need. plus and distinct copy the whole source into a list
 * each time an iterator is made. Every wrapper asks its source for a new iterator inside its own
 * iterator(), so a pipeline can be walked again whenever its source can.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * The lazy sequence operations that the gallery's selection mapping and the default recognition
 * languages chain (a list as a sequence, map, transform (mapNotNull), take, filter, filterNotNull
 * and back to a list), and those that rebuild the login history (plus, distinct, last, joinToString).
 */
public final class SequenceOps {

    public static <T> Sequence<T> asSequence(final Iterable<? extends T> iterable) {
        return new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                // The unchecked cast holds because the iterator only ever reads elements of the
                // source, and they are all T.
                return (Iterator<T>) iterable.iterator();
            }
        };
    }

    public static <T, R> Sequence<R> map(final Sequence<? extends T> sequence, final Function1<? super T, ? extends R> transform) {
        return new Sequence<R>() {
            @Override
            public Iterator<R> iterator() {
                // Each iterator() call opens its own source iterator, so two walks of the same
                // mapped sequence never share a position.
                final Iterator<? extends T> source = sequence.iterator();
                return new Iterator<R>() {
                    @Override
                    public boolean hasNext() {
                        return source.hasNext();
                    }

                    @Override
                    public R next() {
                        // The transform runs once for each next call and never in hasNext, so
                        // skipped elements are never transformed.
                        return transform.invoke(source.next());
                    }
                };
            }
        };
    }

    /** The transform's results, nulls left out (mapNotNull). */
    public static <T, R> Sequence<R> transform(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        // Example: mapping a, b and c through a function that returns null for b gives a and c.
        // The nulls are dropped by the filterNotNull stage that wraps the map.
        return filterNotNull(map(sequence, transform));
    }

    /** At most the first count elements. */
    public static <T> Sequence<T> take(final Sequence<? extends T> sequence, final int count) {
        return new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                final Iterator<? extends T> source = sequence.iterator();
                return new Iterator<T>() {
                    // The count of elements handed out, kept for each iterator so that separate
                    // walks each start again from zero.
                    int taken;

                    @Override
                    public boolean hasNext() {
                        // The limit is checked before the source, so once count elements are out
                        // the source is not asked again. A count of zero or less yields nothing.
                        return taken < count && source.hasNext();
                    }

                    @Override
                    public T next() {
                        // The post-increment checks the old value. Example with count 2: the calls
                        // see 0 and 1 and return elements, and a third call sees 2 and throws,
                        // even if the source has more.
                        if (taken++ >= count) {
                            throw new NoSuchElementException();
                        }
                        return source.next();
                    }
                };
            }
        };
    }

    public static <T> Sequence<T> filter(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        // The true flag keeps the elements that the predicate accepts.
        return new FilteringSequence<T>(sequence, true, predicate);
    }

    public static <T> Sequence<T> filterNotNull(Sequence<? extends T> sequence) {
        // The predicate tests for null. The false flag, against filter's true, flips its use so
        // that only the non-null elements pass.
        return new FilteringSequence<T>(sequence, false, NullPredicate.INSTANCE);
    }

    /** The sequence, then the element. */
    public static <T> Sequence<T> plus(final Sequence<? extends T> sequence, final T element) {
        return new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                // The source is drained fully every time an iterator is made, so this step is not
                // lazy and cannot end on an endless source.
                List<T> list = toList(sequence);
                list.add(element);
                return list.iterator();
            }
        };
    }

    /** Each element once, at its first place. */
    public static <T> Sequence<T> distinct(final Sequence<? extends T> sequence) {
        return new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                // LinkedHashSet compares by equals and hashCode and keeps the order of first
                // insertion. Example: a, b, a, c gives a, b, c.
                return new ArrayList<T>(new LinkedHashSet<T>(toList(sequence))).iterator();
            }
        };
    }

    /** The last element; an empty sequence throws NoSuchElementException. */
    public static <T> T last(Sequence<? extends T> sequence) {
        // Walks the whole sequence, keeping only the most recent element, so the cost grows with
        // its length.
        Iterator<? extends T> it = sequence.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException("Sequence is empty.");
        }
        T last = it.next();
        while (it.hasNext()) {
            last = it.next();
        }
        return last;
    }

    /** As StreamUtils.joinToString, mask bits 1 to 32 taking the defaults of the arguments. */
    public static <T> String joinToString(Sequence<? extends T> sequence, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        // The sequence is drained into a list first, so limit and truncated only shape the text
        // and do not stop the walk early.
        return StreamUtils.joinToString(toList(sequence), separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }

    public static <T> List<T> toList(Sequence<? extends T> sequence) {
        List<T> list = new ArrayList<>();
        // Returns a new mutable ArrayList on each call, which plus relies on when it appends its
        // element.
        for (Iterator<? extends T> it = sequence.iterator(); it.hasNext(); ) {
            list.add(it.next());
        }
        return list;
    }

    /**
     * A shared, stateless null test. The 1 passed to Lambda is its arity, one argument.
     */
    public static final class NullPredicate extends Lambda<Boolean> implements Function1<Object, Boolean> {
        public static final NullPredicate INSTANCE = new NullPredicate();

        public NullPredicate() {
            super(1);
        }

        @Override
        public Boolean invoke(Object o) {
            return o == null;
        }
    }
}
