/*
 * Interface for a typed buffer that hands out, fills, releases and checks items.
 */
package unnamed;

public interface ItemBuffer<T> {
    T next();
    void fill(T[] destination, int currentSize);
    boolean release(T item);
    boolean contains(T item);
}
