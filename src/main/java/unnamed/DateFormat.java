/*
 * Subclass of the DateTimeFormatter wrapper. Every method builds a new instance around a java.time
 * formatter, so setTimeZone returns a copy and leaves the receiver unchanged.
 */
package unnamed;

import java.util.Locale;

/**
 * The date-time formatter under the name and members that the token storage uses.
 */
public final class DateFormat extends DateTimeFormatter {
    public DateFormat(java.time.format.DateTimeFormatter formatter) {
        super(formatter);
    }

    public static DateFormat create(String pattern, Locale locale) {
        return new DateFormat(java.time.format.DateTimeFormatter.ofPattern(pattern, locale));
    }

    public DateFormat setTimeZone(ZoneId zone) {
        return new DateFormat(formatter.withZone(zone.toJavaZone()));
    }
}
