/*
 * Value class that keeps a local date-time as seven int fields and rebuilds a
 * java.time.LocalDateTime from them for every computation. Arithmetic, field access, comparison,
 * equality and text all go through toJava. Every change returns a new instance built from the
 * java.time result. ChronoUnit and ChronoField are translated to their java.time counterparts.
 * Other units are refused, and other fields handle themselves through their own methods.
 */
package unnamed;

import java.io.Serializable;
import java.time.DateTimeException;

/**
 * A date and time of day without a time-zone, such as {@code 2024-01-28T10:15:30}, in the ISO
 * calendar; {@code java.time} does the calendar arithmetic. The value is held in plain fields, so
 * that Gson writes and reads it like the app's other stored values.
 */
public final class LocalDateTime2 implements Output, Comparable<LocalDateTime2>, Serializable {
    public static final long serialVersionUID = 6207766400415563566L;

    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;
    public final int second;
    /**
     * Nanoseconds of the second, from 0 to 999,999,999, kept so that round trips through toJava
     * lose no precision.
     */
    public final int nano;

    public LocalDateTime2(java.time.LocalDateTime dateTime) {
        this.year = dateTime.getYear();
        this.month = dateTime.getMonthValue();
        this.day = dateTime.getDayOfMonth();
        this.hour = dateTime.getHour();
        this.minute = dateTime.getMinute();
        this.second = dateTime.getSecond();
        this.nano = dateTime.getNano();
    }

    public java.time.LocalDateTime toJava() {
        // A new java.time value is made on each call. Fields that form no valid date-time throw
        // DateTimeException here.
        return java.time.LocalDateTime.of(year, month, day, hour, minute, second, nano);
    }

    /**
     * Text that does not match the formatter's pattern throws
     * {@link java.time.format.DateTimeParseException}.
     */
    public static LocalDateTime2 parse(CharSequence text, DateTimeFormatter formatter) {
        return new LocalDateTime2(java.time.LocalDateTime.parse(text, formatter.formatter));
    }

    public static LocalDateTime2 from(ScanSettingsAccessor temporal) {
        if (temporal instanceof LocalDateTime2) {
            // A value that is already this type is returned as it is, without a copy.
            return (LocalDateTime2) temporal;
        }
        try {
            return new LocalDateTime2(java.time.LocalDateTime.from(DateTimeFormatter.javaTemporal(temporal)));
        } catch (DateTimeException e) {
            // The java.time failure is rethrown with the source in its message, and the original
            // is kept as the cause.
            throw new DateTimeException("Unable to obtain LocalDateTime from TemporalAccessor: " + temporal, e);
        }
    }

    /**
     * The amount adds itself, unit by unit; see {@link Period#addTo}.
     */
    public LocalDateTime2 plus(TimeAmount amount) {
        // The amount returns an Output, which is cast back here. An amount that yields another
        // type fails with ClassCastException.
        return (LocalDateTime2) amount.addTo(this);
    }

    @Override
    public LocalDateTime2 plus(long amountToAdd, TemporalUnitType unit) {
        // Both plus overloads share plusUnit.
        return plusUnit(amountToAdd, unit);
    }

    @Override
    public LocalDateTime2 plusUnit(long amountToAdd, TemporalUnitType unit) {
        if (unit instanceof ChronoUnit) {
            // Results roll over calendar boundaries: 23:00 plus 90 minutes gives 00:30 on the next
            // day. java.time throws once the year leaves its supported range.
            return new LocalDateTime2(toJava().plus(amountToAdd, ((ChronoUnit) unit).toJavaUnit()));
        }
        // Units other than ChronoUnit are not handed to the unit itself; they are refused here.
        throw new DateTimeException("Unsupported unit: " + unit);
    }

    @Override
    public LocalDateTime2 with(TemporalField field, long newValue) {
        if (field instanceof ChronoField) {
            return new LocalDateTime2(toJava().with(((ChronoField) field).toJavaField(), newValue));
        }
        // Other fields set themselves through adjustInto, which receives this instance.
        return field.adjustInto(this, newValue);
    }

    @Override
    public Output with(Transformer2 adjuster) {
        return adjuster.transform(this);
    }

    @Override
    public int get(TemporalField field) {
        // The long value is checked against the field's range and must fit in an int; otherwise
        // checkValidIntValue throws.
        return range(field).checkValidIntValue(getLong(field), field);
    }

    @Override
    public long getLong(TemporalField field) {
        if (field instanceof ChronoField) {
            return toJava().getLong(((ChronoField) field).toJavaField());
        }
        return field.getFrom(this);
    }

    @Override
    public boolean isSupported(TemporalField field) {
        if (field instanceof ChronoField) {
            return toJava().isSupported(((ChronoField) field).toJavaField());
        }
        // A null field counts as unsupported rather than causing an error. A null value fails the
        // instanceof test, so it reaches this check.
        return field != null && field.isSupportedBy(this);
    }

    @Override
    public <R> R query(Converter<R> converter) {
        return converter.convert(this);
    }

    @Override
    public ValueRange range(TemporalField field) {
        if (field instanceof ChronoField) {
            // java.time's range is converted into the app's ValueRange.
            return ChronoField.toRange(toJava().range(((ChronoField) field).toJavaField()));
        }
        return field.rangeRefinedBy(this);
    }

    public boolean isBefore(LocalDateTime2 other) {
        return toJava().isBefore(other.toJava());
    }

    public boolean isAfter(LocalDateTime2 other) {
        return toJava().isAfter(other.toJava());
    }

    @Override
    public int compareTo(LocalDateTime2 other) {
        // Orders chronologically, the same order isBefore and isAfter use, and is consistent with
        // equals.
        return toJava().compareTo(other.toJava());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LocalDateTime2 && toJava().equals(((LocalDateTime2) obj).toJava());
    }

    @Override
    public int hashCode() {
        // Hashes the java.time value, so the hash agrees with equals.
        return toJava().hashCode();
    }

    @Override
    public String toString() {
        // ISO-8601 text as java.time writes it, with the seconds and fraction left out when they
        // are zero.
        return toJava().toString();
    }
}
