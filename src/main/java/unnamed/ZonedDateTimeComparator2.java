/*
 * Orders date-times by local date, then by time of day; for example, 09:00 sorts before 10:00 on
 * the same day. Zones and offsets are not compared.
 */
package unnamed;

import java.util.Comparator;

public class ZonedDateTimeComparator2
        implements Comparator<ChronoDateTime<?>> {
    @Override
    public int compare(ChronoDateTime<?> first, ChronoDateTime<?> second) {
        int res = Validation.compare(first.toLocalDate().toEpochDay(), second.toLocalDate().toEpochDay());
        if (res == 0)
            return Validation.compare(first.toLocalTime().toNanoOfDay(), second.toLocalTime().toNanoOfDay());
        return res;
    }
}
