/*
 * Sort orders with stable integer codes, 0 for name and 1 for date, convertible in both
 * directions.
 */
package unnamed;

public enum SortOrder {
    BY_NAME(0),
    BY_DATE(1);

    public static final Companion Companion = new Companion();
    public final int value;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Inverse of getValue: any code other than 0 or 1, such as 2, throws
         * IllegalArgumentException naming the value.
         */
        public final SortOrder fromValue(int value) {
            switch (value) {
                case 0:
                    return SortOrder.BY_NAME;
                case 1:
                    return SortOrder.BY_DATE;
                default:
                    throw new IllegalArgumentException("Unknown enum value=" + value);
            }
        }
    }

    public final int getValue() {
        return this.value;
    }

    private SortOrder(int value) {
        this.value = value;
    }
}
