/*
 * Orders zoned date-time values by instant: first by epoch second, then by nanosecond within that
 * second.
 */
package unnamed;

import java.util.Comparator;

public class ZonedDateTimeComparator implements Comparator<ZonedDateTimeValue<?>> {

    @Override
    public int compare(ZonedDateTimeValue<?> o1, ZonedDateTimeValue<?> o2) {
        int compare = TimeMath.compareLongs(o1.toEpochSecond(), o2.toEpochSecond());
        if (compare == 0) {
            // nanoOfDay % 1e9 keeps only the sub-second part, so 10:00:00.5 against 10:00:00.2
            // compares 500000000 with 200000000.
            compare = TimeMath.compareLongs(o1.toLocalTime().toNanoOfDay() % 1_000_000_000L, o2.toLocalTime().toNanoOfDay() % 1_000_000_000L);
        }
        return compare;
    }
}
