/*
 * Static helpers that build fresh ArrayLists by copying, sorting, appending, removing and mapping.
 * The file also closes a Closeable while swallowing IOException, and joins elements into one
 * string, with a bit mask choosing which arguments fall back to their defaults. No helper keeps
 * state between calls.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Helpers over collections and streams, each returning a new list and leaving its arguments as
 * they are.
 */
public final class StreamUtils {

    /**
     * The first element; an empty collection throws NoSuchElementException.
     */
    public static <T> T first(Iterable<? extends T> iterable) {
        // Only one iterator is made, so a one-shot iterable is read just once. A null first
        // element is returned as it is.
        Iterator<? extends T> iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        // Elements are copied in iteration order, nulls included; an empty iterable gives an empty
        // list.
        List<T> list = new ArrayList<T>();
        for (T item : iterable) {
            list.add(item);
        }
        return list;
    }

    /**
     * A stable sort: equal elements keep their order.
     */
    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        // Only the copy is sorted, never the source.
        List<T> list = toList(iterable);
        Collections.sort(list, comparator);
        return list;
    }

    public static <T> List<T> concat(Collection<? extends T> first, Iterable<? extends T> second) {
        // Same as plus with an iterable: first's elements, then second's.
        return plus(first, second);
    }

    public static <T> List<T> plus(Collection<? extends T> collection, Iterable<? extends T> elements) {
        // The copy of collection is presized and keeps duplicates, so [1, 2] plus [2, 3] gives [1,
        // 2, 2, 3].
        List<T> list = new ArrayList<T>(collection);
        for (T element : elements) {
            list.add(element);
        }
        return list;
    }

    public static <T> List<T> plus(Collection<? extends T> collection, T element) {
        List<T> list = new ArrayList<T>(collection);
        list.add(element);
        return list;
    }

    /**
     * The list without every element that the removed ones hold.
     */
    public static <T> List<T> minus(List<? extends T> list, Collection<?> removed) {
        // removeAll drops every occurrence of each element that equals one in removed, so [a, b,
        // a, c] minus [a] gives [b, c].
        List<T> result = new ArrayList<T>(list);
        result.removeAll(removed);
        return result;
    }

    /** The iterable as a lazy sequence (SequenceOps). */
    public static <T> Sequence<T> asSequence(Iterable<? extends T> iterable) {
        return SequenceOps.asSequence(iterable);
    }

    /** The iterable itself, seen only as an Iterable. */
    public static <T> Iterable<T> asIterable(Iterable<T> iterable) {
        return iterable;
    }

    /**
     * The results of the mapper for each element, in order; what the mapper throws passes on
     * unchecked.
     */
    public static <T, R> List<R> mapToList(Iterable<? extends T> iterable, ThrowingFunction<? super T, ? extends R> mapper) {
        // The first element whose mapper throws ends the loop, and the list built so far is
        // dropped.
        List<R> list = new ArrayList<R>();
        for (T item : iterable) {
            try {
                list.add(mapper.apply(item));
            } catch (Exception e) {
                throw Exceptions.propagate(e);
            }
        }
        return list;
    }

    public static void closeQuietly(Closeable closeable) {
        // A null closeable is allowed and does nothing.
        if (closeable == null) {
            return;
        }
        // Only IOException is caught; a runtime exception from close still reaches the caller.
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Nothing is left to do with a stream that cannot be closed.
        }
    }

    /**
     * The elements' texts, each made by transform (or String.valueOf) and joined by the separator
     * between the prefix and the postfix; past limit (when not negative) the truncated text ends
     * the list. Bits of mask mark the arguments left at their defaults, in order: separator ", ",
     * prefix "", postfix "", limit -1, truncated "...", transform none.
     */
    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        // A set bit replaces whatever was passed for that argument. For example, mask 9 (bits 1
        // and 8) uses ", " and no limit, but keeps the given prefix, postfix, truncated text and
        // transform.
        if ((mask & 1) != 0) separator = ", ";
        if ((mask & 2) != 0) prefix = "";
        if ((mask & 4) != 0) postfix = "";
        if ((mask & 8) != 0) limit = -1;
        if ((mask & 16) != 0) truncated = "...";
        if ((mask & 32) != 0) transform = null;
        StringBuilder builder = new StringBuilder(prefix);
        int count = 0;
        for (T element : iterable) {
            // A separator goes before every element after the first, and also before the truncated
            // text. For example, limit 2 over a, b, c, d gives "a, b, ..." between prefix and
            // postfix.
            if (++count > 1) {
                builder.append(separator);
            }
            // A negative limit never truncates. Limit 0 gives only the truncated text for a
            // non-empty iterable and nothing for an empty one.
            if (limit >= 0 && count > limit) {
                builder.append(truncated);
                break;
            }
            // Without a transform, String.valueOf prints null as "null". A transform result that
            // is not a CharSequence makes the cast throw ClassCastException.
            builder.append(transform != null ? (CharSequence) transform.invoke(element) : String.valueOf(element));
        }
        return builder.append(postfix).toString();
    }
}
