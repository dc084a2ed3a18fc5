/*
 * Represents a date in a calendar whose year is the ISO year minus 1911, backed by an IsoDate that
 * holds the actual day. Only the year-related fields YEAR, YEAR_OF_ERA, ERA and PROLEPTIC_MONTH
 * are translated; other fields and all arithmetic go to the wrapped IsoDate, and the result is
 * rewrapped through withDate. Instances are immutable, and withDate returns this when the date
 * does not change. For serialization, writeReplace substitutes a proxy tagged 5 that uses
 * writeFields, and readDate rebuilds the date through RocChronology.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.Serializable;

public final class JapaneseCalendarDate extends BaseChronoDate<JapaneseCalendarDate> implements Serializable {

    public static final long serialVersionUID = 1300372329181994526L;
    /**
     * Equality, hashing and toEpochDay all come from this ISO date; the calendar year is always
     * derived from it and never stored.
     */
    public final IsoDate date;

    public JapaneseCalendarDate(IsoDate date) {
        Validation.requireNonNull(date, "date");
        this.date = date;
    }

    @Override
    public RocChronology getChronology() {
        return RocChronology.INSTANCE;
    }

    @Override
    public RocEra getEra() {
        return (RocEra)super.getEra();
    }

    /**
     * For YEAR_OF_ERA the upper bound depends on the era side. In era 1 it is the ISO maximum
     * minus 1911. Before era 1, year-of-era is 1912 minus the ISO year, so the largest value is at
     * the ISO minimum: -min + 1 + 1911.
     */
    @Override
    public ValueRange range(TemporalField field) {
        ValueRange result;
        if(field instanceof ChronoField) {
            int year;
            if(!this.isSupported(field)) {
                throw new UnsupportedFieldException("Unsupported field: " + field);
            }

            ChronoField chronoField = (ChronoField)field;
            switch(chronoField) {
                case YEAR_OF_ERA:
                    ValueRange yearRange = ChronoField.YEAR.range();
                    year = this.getJapaneseYear();
                    boolean beforeFirstYear = year <= 0;
                    if(beforeFirstYear) {
                        result = ValueRange.of(1L, -yearRange.getMinimum() + 1L + 1911L);
                    } else {
                        result = ValueRange.of(1L, yearRange.getMaximum() - 1911L);
                    }
                    break;
                // Month and day lengths match ISO, so these ranges come from the wrapped date, for
                // example 29 days in an ISO leap February.
                case DAY_OF_MONTH:
                case DAY_OF_YEAR:
                case ALIGNED_WEEK_OF_MONTH:
                    result = this.date.range(field);
                    break;
                default:
                    // The remaining fields use the chronology's fixed range and do not depend on
                    // this date.
                    result = this.getChronology().range(chronoField);
            }
        } else {
            result = field.rangeRefinedBy(this);
        }

        return result;
    }

    // Year of the ROC calendar, counted from 1912.
    public final int getJapaneseYear() {
        // For example, ISO 2020 gives 109, ISO 1911 gives 0, and ISO 1900 gives -11; values below
        // 1 fall before era 1.
        return this.date.getYear() - 1911;
    }

    public final long getProlepticMonth() {
        // Counts months from calendar year 0, January. For example, ISO 2020-03 gives 109 * 12 + 3
        // - 1 = 1310.
        return (long)this.getJapaneseYear() * 12L + (long)this.date.getMonthValue() - 1L;
    }

    @Override
    public long getLong(TemporalField field) {
        long result;
        if(field instanceof ChronoField) {
            ChronoField chronoField = (ChronoField)field;
            switch(chronoField) {
                // Years before era 1 count backwards from 1. For example, year 109 gives 109, year
                // 0 gives 1, and year -11 gives 12.
                case YEAR_OF_ERA:
                    int year = this.getJapaneseYear();
                    boolean beforeFirstYear = year < 1;
                    int yearOfEra;
                    if(beforeFirstYear) {
                        yearOfEra = 1 - year;
                    } else {
                        yearOfEra = year;
                    }

                    result = (long)yearOfEra;
                    break;
                case PROLEPTIC_MONTH:
                    result = this.getProlepticMonth();
                    break;
                case YEAR:
                    result = (long)this.getJapaneseYear();
                    break;
                // The era is 0 for calendar years below 1 and 1 otherwise.
                case ERA:
                    boolean beforeEra = this.getJapaneseYear() < 1;
                    byte era;
                    if(beforeEra) {
                        era = 0;
                    } else {
                        era = 1;
                    }

                    result = (long)era;
                    break;
                default:
                    // Every other ChronoField, such as the month or the day, is read from the ISO
                    // date unchanged.
                    result = this.date.getLong(field);
            }
        } else {
            result = field.getFrom(this);
        }

        return result;
    }

    public final JapaneseCalendarDate withDate(IsoDate newDate) {
        JapaneseCalendarDate result;
        // Keeps the same instance when the operation leaves the ISO date unchanged.
        if(newDate.equals(this.date)) {
            result = this;
        } else {
            result = new JapaneseCalendarDate(newDate);
        }

        return result;
    }

    @Override
    public final ChronoDateTime<JapaneseCalendarDate> atTime(Result time) {
        return (ChronoDateTime<JapaneseCalendarDate>)super.atTime(time);
    }

    @Override
    public JapaneseCalendarDate withAdjuster(Transformer2 adjuster) {
        return (JapaneseCalendarDate)super.withAdjuster(adjuster);
    }

    @Override
    public JapaneseCalendarDate withField(TemporalField field, long newValue) {
        if(field instanceof ChronoField) {
            ChronoField chronoField = (ChronoField)field;
            // An unchanged value returns this before any range check or conversion.
            if(this.getLong(chronoField) == newValue) {
                return this;
            }

            switch(chronoField) {
                case YEAR_OF_ERA:
                case YEAR:
                case ERA: {
                    // The value is checked against the chronology's range for that field before it
                    // is converted to an ISO year.
                    int checkedValue = this.getChronology().range(chronoField).checkValidIntValue(newValue, chronoField);
                    switch(chronoField) {
                        case YEAR_OF_ERA:
                            // In era 1, year-of-era n is ISO year n + 1911. Before it, n is
                            // calendar year 1 - n. For example, year-of-era 12 before era 1 gives
                            // 1 - 12 + 1911 = 1900.
                            if(this.getJapaneseYear() >= 1) {
                                checkedValue += 1911;
                            } else {
                                checkedValue = 1 - checkedValue + 1911;
                            }
                            return this.withDate(this.date.withYear(checkedValue));
                        case YEAR:
                            checkedValue += 1911;
                            return this.withDate(this.date.withYear(checkedValue));
                        case ERA:
                            // Since only two eras exist and an equal value already returned, any
                            // valid value here means the other era. The calendar year y becomes 1
                            // - y, so 109 (ISO 2020) becomes -108 (ISO 1803).
                            return this.withDate(this.date.withYear(1 - this.getJapaneseYear() + 1911));
                        default:
                            return this.withDate(this.date.withFieldValue(field, newValue));
                    }
                }
                case PROLEPTIC_MONTH:
                    // The target proleptic month is range-checked and then reached by month
                    // arithmetic. For example, moving from 1310 to 1322 adds 12 months.
                    this.getChronology().range(chronoField).checkValidValue(newValue, chronoField);
                    return this.plusMonths(newValue - this.getProlepticMonth());
                default:
                    break;
            }

            // Any other ChronoField is set directly on the ISO date.
            return this.withDate(this.date.withFieldValue(field, newValue));
        }

        // A field from outside ChronoField applies itself to this date.
        return field.adjustInto(this, newValue);
    }

    @Override
    public JapaneseCalendarDate plusAmount(TemporalAmount amount) {
        return (JapaneseCalendarDate)super.plusAmount(amount);
    }

    @Override
    public JapaneseCalendarDate plusUnit(long amountToAdd, TemporalUnitType unit) {
        return (JapaneseCalendarDate)super.plusUnit(amountToAdd, unit);
    }

    @Override
    public JapaneseCalendarDate minusUnit(long amountToSubtract, TemporalUnitType unit) {
        return (JapaneseCalendarDate)super.minusUnit(amountToSubtract, unit);
    }

    /**
     * Year, month and day arithmetic runs on the ISO date. Month-end clamping therefore follows
     * ISO rules, and the result is rewrapped.
     */
    @Override
    public JapaneseCalendarDate plusYears(long years) {
        return this.withDate(this.date.plusYears(years));
    }

    @Override
    public JapaneseCalendarDate plusMonths(long months) {
        return this.withDate(this.date.plusMonths(months));
    }

    @Override
    public JapaneseCalendarDate plusDays(long days) {
        return this.withDate(this.date.plusDays(days));
    }

    @Override
    public long toEpochDay() {
        return this.date.toEpochDay();
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if(this == other) {
            result = true;
        } else if(other instanceof JapaneseCalendarDate) {
            JapaneseCalendarDate otherDate = (JapaneseCalendarDate)other;
            result = this.date.equals(otherDate.date);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // XORs the chronology id's hash with the date's hash, so equal instances always get equal
        // hash codes.
        return this.getChronology().getId().hashCode() ^ this.date.hashCode();
    }

    /**
     * Java serialization writes the proxy with type tag 5 in place of this object.
     */
    private Object writeReplace() {
        return new SerializationProxy((byte)5, this);
    }

    /**
     * Writes the calendar year as an int and the month and day as single bytes; readDate must read
     * them back in this same order.
     */
    public void writeFields(final DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(this.get(ChronoField.YEAR));
        dataOutput.writeByte(this.get(ChronoField.MONTH_OF_YEAR));
        dataOutput.writeByte(this.get(ChronoField.DAY_OF_MONTH));
    }

    /**
     * Passes the calendar year, month and day to RocChronology.date, which is the inverse of
     * writeFields.
     */
    public static ChronoDate readDate(final DataInput dataInput) throws IOException {
        return RocChronology.INSTANCE.date(dataInput.readInt(), dataInput.readByte(), dataInput.readByte());
    }

    /**
     * These Temporal overloads only delegate to the typed methods above.
     */
    @Override
    public Temporal minus(long amountToSubtract, TemporalUnitType unit) {
        return this.minusUnit(amountToSubtract, unit);
    }

    @Override
    public Temporal plus(long amountToAdd, TemporalUnitType unit) {
        return this.plusUnit(amountToAdd, unit);
    }

    @Override
    public Temporal with(Transformer2 adjuster) {
        return this.withAdjuster(adjuster);
    }

    @Override
    public Temporal with(TemporalField field, long newValue) {
        return this.withField(field, newValue);
    }
}
