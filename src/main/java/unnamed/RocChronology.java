/*
 * Calendar system whose years are ISO years minus 1911, building its dates through LocalDate. A
 * single shared instance serves all callers.
 */
package unnamed;

import java.io.Serializable;

public final class RocChronology extends AbstractChronology implements Serializable {
    public static final long serialVersionUID = 1039765215346859963L;
    public static final RocChronology INSTANCE = new RocChronology();

    /**
     * Deserialization returns the shared instance, so only one instance stays in use.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public String getId() {
        return "Minguo";
    }

    @Override
    public String getCalendarType() {
        return "roc";
    }

    @Override
    public MinguoDate date(TemporalAccessor temporal) {
        // An existing MinguoDate is returned as is; any other temporal is first converted to a
        // LocalDate.
        return temporal instanceof MinguoDate ? (MinguoDate) temporal : new MinguoDate(LocalDate.from(temporal));
    }

    @Override
    public MinguoDate date(int i, int i2, int i3) {
        // The year is shifted to ISO, so date(113, 1, 1) is ISO 2024-01-01.
        return new MinguoDate(LocalDate.of(i + 1911, i2, i3));
    }

    @Override
    public ChronoLocalDateTime<MinguoDate> localDateTime(TemporalAccessor temporal) {
        // The narrowed casts only adjust the generic type of the superclass result.
        return (ChronoLocalDateTime<MinguoDate>) super.localDateTime(temporal);
    }

    @Override
    public ChronoZonedDateTime<MinguoDate> zonedDateTime(Instant instant, ZoneId zone) {
        return (ChronoZonedDateTime<MinguoDate>) super.zonedDateTime(instant, zone);
    }

    @Override
    public MinguoEra eraOf(int i) {
        return MinguoEra.of(i);
    }

    public ValueRange range(ChronoField chronoField) {
        switch (chronoField) {
            case YEAR:
                ValueRange range = ChronoField.YEAR.range();
                // Both ends of the ISO year range shift down by 1911.
                return ValueRange.of(range.getMinimum() - 1911, range.getMaximum() - 1911);
            case YEAR_OF_ERA:
                ValueRange range2 = ChronoField.YEAR.range();
                // Year-of-era starts at 1. Its largest value depends on the era: from ISO max
                // minus 1911 up to 1912 minus ISO min.
                return ValueRange.of(1L, range2.getMaximum() - 1911, (-range2.getMinimum()) + 1 + 1911);
            case PROLEPTIC_MONTH:
                ValueRange range3 = ChronoField.PROLEPTIC_MONTH.range();
                // 22932 equals 1911 × 12, the same year offset counted in months.
                return ValueRange.of(range3.getMinimum() - 22932, range3.getMaximum() - 22932);
            default:
                // All other fields keep their ISO ranges.
                return chronoField.range();
        }
    }
}
