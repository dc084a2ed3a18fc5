package unnamed;

/**
 * Maps {@link DateTimeUnit} ordinals to switch case numbers.
 */
public class TimeUnitOrdinalMap {
    /**
     * Indexed by ordinal. Constants not listed below keep 0, which matches no case number.
     */
    public static final int[] DATE_TIME_UNIT_CASES = new int[DateTimeUnit.values().length];

    static {
        // Each entry is guarded on its own, so a constant absent at runtime leaves only its slot
        // at 0 instead of failing class initialization.
        try {
            DATE_TIME_UNIT_CASES[DateTimeUnit.NANOS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DATE_TIME_UNIT_CASES[DateTimeUnit.MICROS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DATE_TIME_UNIT_CASES[DateTimeUnit.MILLIS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DATE_TIME_UNIT_CASES[DateTimeUnit.SECONDS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            DATE_TIME_UNIT_CASES[DateTimeUnit.MINUTES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            DATE_TIME_UNIT_CASES[DateTimeUnit.HOURS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            DATE_TIME_UNIT_CASES[DateTimeUnit.HALF_DAYS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
