package unnamed;

/**
 Hash set with open adressing using linear probing. Designed for good speed
 and low memory footprint. Keys cannot be {@code null}.
 <p>
 The capacity of the hash table is a power of 2.
 */
public final class OpenHashSet<T> {
    public final float loadFactor;

    public int size;

    public int mask;
    public int threshold; // capacity * loadFactor, when the table needs to be resized.

    public T[] table;

    /**
     Creates with a capacity of 16 and a load factor of 0.75.
     */
    public OpenHashSet() {
        this(16, 0.75f);
    }

    /**
     @param initialCapacity Will be rounded to a power of two.
     @param loadFactor Resizing occurs when the element count reaches {@code tableCapacity * loadFactor}
     */
    public OpenHashSet(int initialCapacity, float loadFactor) {
        this.loadFactor = loadFactor;

        int capacity = PowerOfTwo.nextPowerOfTwo(initialCapacity);

        mask = capacity - 1;

        threshold = (int)(loadFactor * capacity);

        table = (T[]) new Object[capacity];
    }

    /**
     Returns {@code true} if the set did not yet contain the element.
     If the set contains an equal element, it return {@code false} and
     does not update the existing element.
     @param element May not be {@code null}.
     @return {@code true} if the element was added.
     */
    public boolean add(T element) {
        T[] table = this.table;
        int mask = this.mask;

        // Probing starts at the slot picked by the mixed hash masked to the power-of-two capacity;
        // e.g. with capacity 16 only the low 4 bits count.
        int i = hash(element.hashCode()) & mask;

        T e = table[i];

        if (e == null) {
            table[i] = element;
        } else if (e.equals(element)) {
            return false;
        } else {
            // Linear probing wraps around through the mask; it ends because resizing keeps at
            // least one slot empty while loadFactor is below 1.
            do {
                i = (i + 1) & mask;
                e = table[i];
                if (e == null) {
                    table[i] = element;
                    break;
                } else if (e.equals(element)) {
                    return false;
                }
            } while(true);
        }

        // The threshold is checked after the insert, so a 16-slot table at 0.75 grows once the
        // twelfth element has gone in.
        if (++size >= threshold) {
            resize();
        }

        return true;
    }

    public boolean remove(T element) {
        T[] table = this.table;
        int mask = this.mask;

        int i = hash(element.hashCode()) & mask;

        T e = table[i];

        if (e == null) {
            return false;
        } else if (e.equals(element)) {
            // Removal must not just null the slot, or later members of the same probe chain would
            // become unreachable.
            return shiftBack(i, table, mask);
        } else {
            do {
                i = (i + 1) & mask;

                e = table[i];

                if (e == null) {
                    return false;
                } else if (e.equals(element)) {
                    return shiftBack(i, table, mask);
                }
            } while (true);
        }
    }

    /**
     * Fills the hole at i by pulling back later chain members so every element stays reachable
     * from its home slot.
     */
    public boolean shiftBack(int i, T[] table, int mask) {
        size--;

        // Shift(fill empty elements) to maintain correct linear probing chains.
        do {
            // Start with the next element, stop when found an empty element.
            int j = i;
            T e;

            while (true) {
                i = (i + 1) & mask;

                e = table[i];

                if (e == null) {
                    // Space found for the element, remove it from old position and stop.
                    table[j] = null;
                    return true;
                } else {
                    // Load the element position(where it would be as returned by {@code hash()})
                    int k = hash(e.hashCode()) & mask;

                    // Move the element into the hole unless its home slot lies
                    // cyclically between the hole and its current position.
                    if(j <= i ? j >= k || k > i : j >= k && k > i) {
                        table[j] = e;
                        break;
                    }
                }
            }
        } while(true);
    }

    /**
     * Doubles the capacity and reinserts every element, since the masked positions change with the
     * new mask.
     */
    public void resize() {
        final T[] src = table;
        int pos = src.length;
        final int capacity = src.length << 1;
        final int mask = capacity - 1;

        final Object[] dst = new Object[capacity];

        // Scans the old table from the end and stops after size elements, which skips the
        // remaining empty slots.
        for (int i = size; i-- != 0;) {
            do {
                --pos;
            } while(src[pos] == null);

            int j = hash(src[pos].hashCode()) & mask;
            if(dst[j] != null) {
                do {
                    j = (j + 1) & mask;
                } while(dst[j] != null);
            }
            dst[j] = src[pos];
        }

        this.mask = mask;
        threshold = (int) (capacity * loadFactor);
        table = (T[]) dst;
    }

    public Object[] getTable(){
        return table;
    }

    /**
     * Multiplies by a golden-ratio constant and folds the high bits down so the low bits used by
     * the mask differ even when hash codes differ only in high bits.
     */
    public static int hash(int i) {
        i *= 0x9E3779B9;
        return i ^ (i >>> 16);
    }
}
