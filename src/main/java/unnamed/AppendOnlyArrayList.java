/*
 * Wraps an ArrayList with append, replace-first and early-exit iteration. There is no removal, so
 * the list only grows or has slot 0 overwritten.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that is only appended to (or has its first item replaced) while one thread drains it.
 */
public final class AppendOnlyArrayList<T> {
    final List<T> items;

    public AppendOnlyArrayList(int capacity) {
        this.items = new ArrayList<T>(capacity);
    }

    public void add(T value) {
        items.add(value);
    }

    public void setFirst(T value) {
        // On an empty list the value becomes the first item, because set(0) would throw
        // IndexOutOfBoundsException.
        if (items.isEmpty()) {
            items.add(value);
        } else {
            items.set(0, value);
        }
    }

    /** Hands each item to the predicate until it returns true. */
    public void forEachWhile(Predicate<? super T> consumer) {
        // For items [a, b, c], where the predicate is true for b, c is never tested.
        for (T t : items) {
            if (consumer.test(t)) {
                return;
            }
        }
    }

    /** Tests an item; true stops the walk. */
    public interface Predicate<T> {
        boolean test(T t);
    }
}
