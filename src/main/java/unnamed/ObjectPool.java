/*
 * Fixed-capacity last-in, first-out store of items. The live entries are pool[0..size-1], release
 * and fill push at index size, and next pops from the top. Capacity is set once and must be
 * positive.
 */
package unnamed;

public class ObjectPool<T> implements ItemBuffer<T> {
    public final Object[] pool;
    public int size;

    public ObjectPool(int maxsize) {
        if (maxsize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxsize];
    }

    @Override
    public T next() {
        // An empty pool returns null rather than throwing.
        if (this.size > 0) {
            int i = this.size - 1;
            T t = (T) this.pool[i];
            // Clearing the vacated slot drops the pool's reference to the item it hands out.
            this.pool[i] = null;
            this.size = i;
            return t;
        }
        return null;
    }

    // Stores the item if there is room; returns false when the pool is full.
    @Override
    public boolean release(T item) {
        // Duplicates are not checked, so the same item released twice occupies two slots.
        if (this.size < this.pool.length) {
            this.pool[this.size] = item;
            this.size++;
            return true;
        }
        return false;
    }

    @Override
    public void fill(T[] array, int count) {
        // A count above the array length is clamped, and a count of zero or below copies nothing.
        // For example, a pool of capacity 2 holding one item, given three items and count 3,
        // stores only the first and drops the rest.
        if (count > array.length) {
            count = array.length;
        }
        for (int i = 0; i < count; i++) {
            T item = array[i];
            if (this.size < this.pool.length) {
                this.pool[this.size] = item;
                this.size++;
            }
        }
    }

    @Override
    public boolean contains(T item) {
        for (int i = 0; i < this.size; i++) {
            // Comparison is by identity, not by equals.
            if (this.pool[i] == item) {
                return true;
            }
        }
        return false;
    }
}
