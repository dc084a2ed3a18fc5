/*
 * Maps ChronoUnit ordinals to switch case numbers. The units from NANOS through HALF_DAYS get 1 to
 * 7, and every other unit stays 0.
 */
package unnamed;

/**
 * Maps {@link DateTimeUnit} ordinals to switch case numbers.
 */
public class TimeUnitOrdinalMap {
    /**
     * Sized by the count of ChronoUnit constants so every ordinal is a valid index. Unlisted units
     * keep the default 0, e.g. HOURS reads 6 and any later unit reads 0.
     */
    public static final int[] DATE_TIME_UNIT_CASES = new int[ChronoUnit.values().length];

    static {
        try {
            // Each assignment has its own try, so a constant missing at run time leaves only its
            // own slot at 0 while the rest still fill.
            DATE_TIME_UNIT_CASES[ChronoUnit.NANOS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DATE_TIME_UNIT_CASES[ChronoUnit.MICROS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DATE_TIME_UNIT_CASES[ChronoUnit.MILLIS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DATE_TIME_UNIT_CASES[ChronoUnit.SECONDS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            DATE_TIME_UNIT_CASES[ChronoUnit.MINUTES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            DATE_TIME_UNIT_CASES[ChronoUnit.HOURS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            DATE_TIME_UNIT_CASES[ChronoUnit.HALF_DAYS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
