/*
 * Wraps a java.time.LocalDate and delegates epoch-day creation, equality, hashing and text to it.
 */
package unnamed;

import java.io.Serializable;

/**
 * A date without a time of day, such as {@code 2024-01-28}, in the ISO calendar.
 */
public final class LocalDate implements Serializable {
    /**
     * Kept fixed so serialized values stay readable as long as the class's fields stay the same.
     */
    public static final long serialVersionUID = 2942565459149668126L;

    public final java.time.LocalDate date;

    public LocalDate(java.time.LocalDate date) {
        this.date = date;
    }

    /**
     * The date that lies {@code epochDay} days after 1970-01-01.
     */
    public static LocalDate ofEpochDay(long epochDay) {
        // Negative days count back before the epoch. java.time throws DateTimeException for days
        // beyond its supported range.
        return new LocalDate(java.time.LocalDate.ofEpochDay(epochDay));
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only to another wrapper of an equal date, which keeps equals consistent with
        // hashCode.
        return obj instanceof LocalDate && date.equals(((LocalDate) obj).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public String toString() {
        return date.toString();
    }
}
