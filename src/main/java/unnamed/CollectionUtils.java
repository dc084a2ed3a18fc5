/*
 * Static list helpers: a size with a fallback, the first element, and fixed lists.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Helpers that build and read lists.
 */
public class CollectionUtils {

    /**
     * The size of a collection, else the default (an iterable of unknown size).
     */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        // An ArrayList of 3 gives 3, while a plain Iterable gives defaultSize without being
        // walked.
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return sizeOrDefault(iterable, defaultSize);
    }

    public static <T> T first(List<? extends T> list) {
        // An empty list throws NoSuchElementException rather than returning null.
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        // Arrays.asList is backed by the array: set writes through to it, and add or remove throw
        // UnsupportedOperationException.
        return Arrays.asList(elements);
    }
}
