/*
 * Compares ordered items by their long order field. A sign of 1 or -1 sets ascending or descending
 * direction. The static initializer builds two shared instances, which ascending and descending
 * return.
 */
package unnamed;

import java.util.Comparator;

public final class FieldOrderComparator implements Comparator<OrderedItem> {

    /** Ascending comparator by order. */
    public static final Comparator<OrderedItem> ASCENDING_ORDER;

    /** Descending comparator by order. */
    public static final Comparator<OrderedItem> DESCENDING_ORDER;
    public final int sign;

    public FieldOrderComparator(final boolean ascending) {
        this.sign = ((ascending) ? 1 : -1);
    }

    public static Comparator<OrderedItem> ascending() {
        return FieldOrderComparator.ASCENDING_ORDER;
    }

    public static Comparator<OrderedItem> descending() {
        return FieldOrderComparator.DESCENDING_ORDER;
    }

    @Override
    public int compare(final OrderedItem left, final OrderedItem right) {
        // With orders 3 and 5, compareLong gives -1, so ascending returns -1 and descending
        // returns 1. Negating never overflows because compareLong yields only -1, 0 or 1.
        return this.sign * FieldOrderComparator.compareLong(left.order, right.order);
    }

    public static int compareLong(final long lhs, final long rhs) {
        // Explicit comparisons avoid subtraction, which could overflow for longs that are far
        // apart.
        if (lhs < rhs) return -1;
        if (lhs == rhs) return 0;
        return 1;
    }

    static {
        ASCENDING_ORDER = new FieldOrderComparator(true);
        DESCENDING_ORDER = new FieldOrderComparator(false);
    }
}
