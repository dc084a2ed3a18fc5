/*
 * Orders LocalDateTime values by epoch second using MathUtils.compareLongs, and compares
 * nanoseconds only when the seconds give 0.
 */
package unnamed;

import java.util.Comparator;

public class EpochComparator implements Comparator<LocalDateTime>
{
    @Override
    public int compare(final LocalDateTime a, final LocalDateTime b) {
        final int second = MathUtils.compareLongs(a.toEpochSecond(), b.toEpochSecond());
        if (second == 0) {
            return MathUtils.compareLongs(a.getNano(), b.getNano());
        }
        return second;
    }
}
