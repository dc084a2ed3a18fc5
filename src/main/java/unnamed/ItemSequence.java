/*
 * Single-method contract for anything that can hand out an Iterator over its T values.
 */
package unnamed;

import java.util.Iterator;

/**
 * Values read one by one through a new iterator each time.
 */
public interface ItemSequence<T> {
    Iterator<T> iterator();
}
