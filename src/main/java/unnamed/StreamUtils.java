package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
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
        Iterator<? extends T> iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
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
        List<T> list = toList(iterable);
        Collections.sort(list, comparator);
        return list;
    }

    public static <T> List<T> concat(Collection<? extends T> first, Iterable<? extends T> second) {
        return plus(first, second);
    }

    public static <T> List<T> plus(Collection<? extends T> collection, Iterable<? extends T> elements) {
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

    public static <T> Iterable<T> asIterable(T[] array) {
        return Arrays.asList(array);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Nothing is left to do with a stream that cannot be closed.
        }
    }
}
