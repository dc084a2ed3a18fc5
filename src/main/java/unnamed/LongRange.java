/*
 * Inclusive range of longs with step 1, where any range whose first exceeds its last is empty. All
 * empty ranges equal one another and hash to -1, which keeps equals and hashCode consistent.
 */
package unnamed;

public final class LongRange extends LongProgression implements ClosedRange<Long> {
    public static final LongRangeCompanion Companion = new LongRangeCompanion();
    /**
     * 1..0 serves as the shared empty instance because its first exceeds its last.
     */
    public static final LongRange EMPTY = new LongRange(1L, 0L);

    public LongRange(long start, long endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof LongRange) {
            if (!isEmpty() || !((LongRange) other).isEmpty()) {
                LongRange longRange = (LongRange) other;
                if (getFirst() != longRange.getFirst() || getLast() != longRange.getLast()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Folds each long's high half into its low half with xor. For example, 1..3 hashes to
        // 31*1+3 = 34.
        return (int) ((31 * (getFirst() ^ (getFirst() >>> 32))) + (getLast() ^ (getLast() >>> 32)));
    }

    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }

    public static final class LongRangeCompanion {
        public LongRangeCompanion() {
        }
    }
}
