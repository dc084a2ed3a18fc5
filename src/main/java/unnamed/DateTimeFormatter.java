/*
 * Wraps a java.time formatter behind the program's own temporal types. parse returns a Parsed view
 * over the java.time result. format accepts a LocalDateTime2 or a Parsed value and unwraps either
 * back to java.time. Parsed answers field queries by mapping the program's ChronoField to the
 * java.time field, and leaves other fields to their own getFrom and range logic. Changing a
 * setting always returns a new wrapper.
 */
package unnamed;

import java.time.DateTimeException;
import java.util.Locale;

/**
 * Formats and parses date-times by a pattern such as {@code yyyy-MM-dd'T'HH:mm:ss'Z'}, with the
 * pattern letters of {@code java.time}, which does the work.
 */
public class DateTimeFormatter {
    public final java.time.format.DateTimeFormatter formatter;

    public DateTimeFormatter(java.time.format.DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    public static DateTimeFormatter ofPattern(String pattern, Locale locale) {
        return new DateTimeFormatter(java.time.format.DateTimeFormatter.ofPattern(pattern, locale));
    }

    /**
     * A formatter that reads text without an offset as a time in {@code zone}.
     */
    public DateTimeFormatter withZone(ZoneId zone) {
        return new DateTimeFormatter(formatter.withZone(zone.toJavaZone()));
    }

    /**
     * Text that does not match the pattern throws {@link java.time.format.DateTimeParseException}.
     */
    public ScanSettingsAccessor parse(CharSequence text) {
        // The fields are not resolved into a date-time here. Callers query fields from the result
        // or pass it to a converter.
        return new Parsed(formatter.parse(text));
    }

    public String format(ScanSettingsAccessor temporal) {
        return formatter.format(javaTemporal(temporal));
    }

    /**
     * Only these two types are unwrapped. Any other accessor, including null (for which instanceof
     * is false), throws DateTimeException.
     */
    static java.time.temporal.TemporalAccessor javaTemporal(ScanSettingsAccessor temporal) {
        if (temporal instanceof LocalDateTime2) {
            return ((LocalDateTime2) temporal).toJava();
        }
        if (temporal instanceof Parsed) {
            return ((Parsed) temporal).temporal;
        }
        throw new DateTimeException("Unsupported temporal: " + temporal);
    }

    @Override
    public String toString() {
        return formatter.toString();
    }

    /**
     * The fields read from a text, before they are made into a date-time.
     */
    public static final class Parsed implements ScanSettingsAccessor {
        public final java.time.temporal.TemporalAccessor temporal;

        public Parsed(java.time.temporal.TemporalAccessor temporal) {
            this.temporal = temporal;
        }

        @Override
        public int get(TemporalField field) {
            // Reads the long value, then checks that it fits the field's range as an int, so an
            // out-of-range value throws instead of being truncated.
            return range(field).checkValidIntValue(getLong(field), field);
        }

        @Override
        public long getLong(TemporalField field) {
            if (field instanceof ChronoField) {
                return temporal.getLong(((ChronoField) field).toJavaField());
            }
            // A field that is not a ChronoField computes its own value from this accessor.
            return field.getFrom(this);
        }

        @Override
        public boolean isSupported(TemporalField field) {
            if (field instanceof ChronoField) {
                return temporal.isSupported(((ChronoField) field).toJavaField());
            }
            // A null field, or one of another kind that does not support this accessor, counts as
            // unsupported.
            return field != null && field.isSupportedBy(this);
        }

        @Override
        public <R> R query(Converter<R> converter) {
            // The converter receives this wrapper, not the inner java.time object.
            return converter.convert(this);
        }

        @Override
        public ValueRange range(TemporalField field) {
            if (field instanceof ChronoField) {
                // toRange turns the java.time ValueRange into the program's ValueRange.
                return ChronoField.toRange(temporal.range(((ChronoField) field).toJavaField()));
            }
            return field.rangeRefinedBy(this);
        }

        @Override
        public String toString() {
            return temporal.toString();
        }
    }
}
