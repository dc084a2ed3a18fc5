/*
 * Wraps a java.time.Instant and delegates creation, ordering, equality, hashing and text to it, so
 * equality and order depend only on the wrapped value. from converts a parsed result through
 * DateTimeFormatter.javaTemporal and rewraps any failure so the message names the accessor. atZone
 * pairs the instant with the ZoneId's java zone inside a ZonedDateTime wrapper.
 */
package unnamed;

import java.io.Serializable;
import java.time.DateTimeException;

/**
 * A point on the time-line, in seconds and nanoseconds from 1970-01-01T00:00Z.
 */
public final class Instant implements Comparable<Instant>, Serializable {
    /**
     * Fixed so that serialized instances stay readable; changing it makes forms written earlier
     * fail to deserialize.
     */
    public static final long serialVersionUID = -665713676816604388L;

    public final java.time.Instant instant;

    public Instant(java.time.Instant instant) {
        this.instant = instant;
    }

    /**
     * The instant that a parsed text names; text without an offset needs a formatter with a zone.
     */
    public static Instant from(ScanSettingsAccessor temporal) {
        try {
            return new Instant(java.time.Instant.from(DateTimeFormatter.javaTemporal(temporal)));
        } catch (DateTimeException e) {
            // Keeps the original exception as the cause, while the message names the accessor that
            // could not be converted.
            throw new DateTimeException("Unable to obtain Instant from TemporalAccessor: " + temporal, e);
        }
    }

    /**
     * ofEpochMilli(1500) gives 1 second and 500000000 nanoseconds. ofEpochMilli(-1) gives -1
     * second plus 999000000 nanoseconds, because the nano part is kept non-negative.
     */
    public static Instant ofEpochMilli(long epochMilli) {
        return new Instant(java.time.Instant.ofEpochMilli(epochMilli));
    }

    /**
     * The nano adjustment may be negative or exceed a second and is folded into the seconds. For
     * example, (3, 1000000001) becomes 4 seconds and 1 nanosecond.
     */
    public static Instant ofEpochSecond(long epochSecond, long nanoAdjustment) {
        return new Instant(java.time.Instant.ofEpochSecond(epochSecond, nanoAdjustment));
    }

    public ZonedDateTime atZone(ZoneId zone) {
        return new ZonedDateTime(instant.atZone(zone.toJavaZone()));
    }

    @Override
    public int compareTo(Instant other) {
        // A null other throws NullPointerException when its field is read.
        return instant.compareTo(other.instant);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Instant && instant.equals(((Instant) obj).instant);
    }

    @Override
    public int hashCode() {
        return instant.hashCode();
    }

    @Override
    public String toString() {
        return instant.toString();
    }
}
