/*
 * Wraps a java.time date-time and hands equality, hashing and text to it. Equality includes the
 * zone, so one instant seen in two zones is unequal.
 */
package unnamed;

import java.io.Serializable;

/**
 * A date-time in a time-zone.
 */
public final class ZonedDateTime implements Serializable {
    public static final long serialVersionUID = -6260982410461394882L;

    public final java.time.ZonedDateTime dateTime;

    public ZonedDateTime(java.time.ZonedDateTime dateTime) {
        this.dateTime = dateTime;
    }

    public LocalDateTime2 toLocalDateTime() {
        // Drops the zone and offset, keeping the wall-clock date and time.
        return new LocalDateTime2(dateTime.toLocalDateTime());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ZonedDateTime && dateTime.equals(((ZonedDateTime) obj).dateTime);
    }

    @Override
    public int hashCode() {
        return dateTime.hashCode();
    }

    @Override
    public String toString() {
        return dateTime.toString();
    }
}
