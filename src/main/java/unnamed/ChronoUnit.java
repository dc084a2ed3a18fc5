/*
 * Mirrors the java.time units by name and classifies them by declaration order.
 */
package unnamed;

/**
 * The standard units of the ISO calendar, from nanoseconds to eras; each stands for the unit of the
 * same name in {@code java.time}, which does the calendar arithmetic.
 */
public enum ChronoUnit implements TemporalUnitType {
    NANOS,
    MICROS,
    MILLIS,
    SECONDS,
    MINUTES,
    HOURS,
    HALF_DAYS,
    DAYS,
    WEEKS,
    MONTHS,
    YEARS,
    DECADES,
    CENTURIES,
    MILLENNIA,
    ERAS,
    FOREVER;

    public java.time.temporal.ChronoUnit toJavaUnit() {
        return java.time.temporal.ChronoUnit.valueOf(name());
    }

    @Override
    public boolean isDateBased() {
        // Declaration order matters: DAYS and longer units are date-based, FOREVER is neither, and
        // HALF_DAYS and shorter units are time-based.
        return compareTo(DAYS) >= 0 && this != FOREVER;
    }

    @Override
    public boolean isTimeBased() {
        return compareTo(DAYS) < 0;
    }
}
