/*
 * Immutable, serializable bounds for one date-time field. The of factories check minimum ≤
 * smallest maximum ≤ largest maximum; the check methods test a value against minimum and largest
 * maximum and throw DateTimeException naming the field. equals, hashCode and toString cover all
 * three bounds.
 */
package unnamed;

import java.io.Serializable;
import java.time.DateTimeException;

/**
 * The range of values a date-time field may take: a fixed minimum and a largest maximum, with a
 * smallest maximum below it where the maximum varies (28 to 31 for the day of month).
 */
public final class ValueRange implements Serializable {
    /**
     * Changing this breaks reading ranges serialized before.
     */
    public static final long serialVersionUID = -7317881728594519368L;

    public final long minimum;
    public final long smallestMaximum;
    public final long maximum;

    /**
     * Does no checks; only the of factories enforce the bound order.
     */
    public ValueRange(long minimum, long smallestMaximum, long maximum) {
        this.minimum = minimum;
        this.smallestMaximum = smallestMaximum;
        this.maximum = maximum;
    }

    public static ValueRange of(long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Minimum value must be less than maximum value");
        }
        // The maximum is fixed, so both maxima are max; e.g. of(1, 12) prints "1 - 12".
        return new ValueRange(min, max, max);
    }

    public static ValueRange of(long min, long maxSmallest, long maxLargest) {
        if (min > maxSmallest) {
            throw new IllegalArgumentException("Minimum value must be less than maximum value");
        }
        if (maxSmallest > maxLargest) {
            throw new IllegalArgumentException("Smallest maximum value must be less than largest maximum value");
        }
        return new ValueRange(min, maxSmallest, maxLargest);
    }

    public long getMinimum() {
        return minimum;
    }

    public long getMaximum() {
        return maximum;
    }

    public boolean isValidValue(long value) {
        // Inclusive at both ends and tested against the largest maximum, so for 1 to 28/31 a value
        // of 31 passes.
        return value >= minimum && value <= maximum;
    }

    public long checkValidValue(long value, TemporalField field) {
        if (!isValidValue(value)) {
            throw new DateTimeException("Invalid value for " + field + " (valid values " + this + "): " + value);
        }
        return value;
    }

    /**
     * Also refuses a value outside the int range, since the caller narrows it to int.
     */
    public int checkValidIntValue(long value, TemporalField field) {
        if (!isValidValue(value) || value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) {
            throw new DateTimeException("Invalid int value for " + field + " (valid values " + this + "): " + value);
        }
        return (int) value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ValueRange) {
            ValueRange other = (ValueRange) obj;
            return minimum == other.minimum && smallestMaximum == other.smallestMaximum && maximum == other.maximum;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes all three bounds with 31 as multiplier, matching equals, so equal ranges hash
        // alike.
        return Long.hashCode(minimum) * 31 * 31 + Long.hashCode(smallestMaximum) * 31 + Long.hashCode(maximum);
    }

    @Override
    public String toString() {
        // The smallest maximum is shown only when it differs, e.g. "1 - 28/31".
        return minimum + " - " + (smallestMaximum != maximum ? smallestMaximum + "/" : "") + maximum;
    }
}
