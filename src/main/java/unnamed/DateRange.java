/*
 * Holds two dates. The constructor rejects null for either one but checks no order between them.
 * The Date objects are stored as passed.
 */
package unnamed;

import java.util.Date;

/**
 * A span of time from a start date to an end date, such as the premium promotion period.
 */
public final class DateRange {
    public final Date start;
    public final Date end;

    public DateRange(Date start, Date end) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        this.start = start;
        this.end = end;
    }

    public final Date getStart() {
        return this.start;
    }

    public final Date getEnd() {
        return this.end;
    }
}
