/*
 * Stores up to ten int values by slot index, with a bitmask recording which slots were set, so an
 * unset slot can be told apart from a stored zero. put ignores indices outside 0 to 9. The slot
 * getters return a fallback when their bit is clear, while get reads the raw value.
 */
package unnamed;

import java.util.Arrays;

public final class SparseIntArray {
    public int mask;
    public final int[] values = new int[10];

    public void clear() {
        mask = 0;
        Arrays.fill(values, 0);
    }

    public int getSlot1() {
        return (mask & (1 << 1)) != 0 ? values[1] : -1;
    }

    public int getSlot5OrDefault(int def) {
        return (mask & (1 << 5)) != 0 ? values[5] : def;
    }

    public boolean hasSlot(int slot) {
        return (mask & (1 << slot)) != 0;
    }

    public void mergeFrom(SparseIntArray other) {
        // Copies only the slots set in other, overwriting this array's values there and leaving
        // its other slots untouched.
        for (int i = 0; i < 10; i++) {
            if (other.hasSlot(i)) {
                put(i, other.get(i));
            }
        }
    }

    public int getSlot4OrDefault(int def) {
        return (mask & (1 << 4)) != 0 ? values[4] : def;
    }

    public int getSlot7OrMax() {
        // An unset slot 7 reads as 65535.
        return (mask & (1 << 7)) != 0 ? values[7] : 65535;
    }

    public int size() {
        return Integer.bitCount(mask);
    }

    public SparseIntArray put(int index, int value) {
        if (index < 0 || index >= values.length) return this;
        // For example, put(3, 9) ORs 8 into mask and stores 9 in values[3], so size grows by one
        // unless slot 3 was already set.
        mask |= 1 << index;
        values[index] = value;
        return this;
    }

    public int get(int index) {
        // Ignores the mask, so an unset slot returns whatever is stored (0 after clear), and an
        // index outside 0 to 9 throws.
        return values[index];
    }
}
