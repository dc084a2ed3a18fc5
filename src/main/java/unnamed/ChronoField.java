/*
 * Mirrors the java.time fields by name. The range and the date or time kind come from the matching
 * java.time field, while reading, setting and refining values are asked of the temporal passed in.
 */
package unnamed;

import java.util.Map;

/**
 * The standard fields of the ISO calendar, from nano-of-second to the offset; each stands for the
 * field of the same name in {@code java.time}, which holds its range and its meaning.
 */
public enum ChronoField implements TemporalField {
    /**
     * Constant names must match java.time's exactly, since toJavaField looks them up by name; a
     * renamed constant makes valueOf throw IllegalArgumentException.
     */
    NANO_OF_SECOND,
    NANO_OF_DAY,
    MICRO_OF_SECOND,
    MICRO_OF_DAY,
    MILLI_OF_SECOND,
    MILLI_OF_DAY,
    SECOND_OF_MINUTE,
    SECOND_OF_DAY,
    MINUTE_OF_HOUR,
    MINUTE_OF_DAY,
    HOUR_OF_AMPM,
    CLOCK_HOUR_OF_AMPM,
    HOUR_OF_DAY,
    CLOCK_HOUR_OF_DAY,
    AMPM_OF_DAY,
    DAY_OF_WEEK,
    ALIGNED_DAY_OF_WEEK_IN_MONTH,
    ALIGNED_DAY_OF_WEEK_IN_YEAR,
    DAY_OF_MONTH,
    DAY_OF_YEAR,
    EPOCH_DAY,
    ALIGNED_WEEK_OF_MONTH,
    ALIGNED_WEEK_OF_YEAR,
    MONTH_OF_YEAR,
    PROLEPTIC_MONTH,
    YEAR_OF_ERA,
    YEAR,
    ERA,
    INSTANT_SECONDS,
    OFFSET_SECONDS;

    public java.time.temporal.ChronoField toJavaField() {
        return java.time.temporal.ChronoField.valueOf(name());
    }

    static ValueRange toRange(java.time.temporal.ValueRange range) {
        // Passes the minimum, the smallest maximum and the maximum: DAY_OF_MONTH, whose java.time
        // range is 1 to 28/31, becomes of(1, 28, 31).
        return ValueRange.of(range.getMinimum(), range.getSmallestMaximum(), range.getMaximum());
    }

    @Override
    public ValueRange range() {
        // Each call looks up the java.time field and converts its range afresh.
        return toRange(toJavaField().range());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R extends Output> R adjustInto(R temporal, long newValue) {
        // The temporal's with returns a value of its own type, which the unchecked cast hands back
        // as R.
        return (R) temporal.with(this, newValue);
    }

    /**
     * The standard fields resolve themselves while a text is parsed, so this step has nothing to
     * add.
     */
    @Override
    public ScanSettingsAccessor resolve(Map<TemporalField, Long> fieldValues,
            ScanSettingsAccessor partialTemporal, ParseMode resolverStyle) {
        return null;
    }

    @Override
    public boolean isSupportedBy(ScanSettingsAccessor temporal) {
        return temporal.isSupported(this);
    }

    @Override
    public boolean isDateBased() {
        return toJavaField().isDateBased();
    }

    @Override
    public boolean isTimeBased() {
        return toJavaField().isTimeBased();
    }

    @Override
    public long getFrom(ScanSettingsAccessor temporal) {
        return temporal.getLong(this);
    }

    @Override
    public ValueRange rangeRefinedBy(ScanSettingsAccessor temporal) {
        return temporal.range(this);
    }
}
