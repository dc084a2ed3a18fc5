/*
 * Wraps an ISO LocalDate and presents it in the Buddhist calendar, where the year is the ISO year
 * plus 543. The month and day are taken unchanged from the ISO date. Queries and changes to year,
 * era, year-of-era and proleptic month are converted between the two year systems. Every other
 * field, and all arithmetic, goes straight to the ISO date. Serialization goes through a proxy
 * object, and writeData and readDate store the Buddhist year followed by the month and day.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.Serializable;

/**
 * A date in the Buddhist calendar system, backed by an ISO date.
 */
public final class BuddhistDate
        extends BaseChronoDate<BuddhistDate>
        implements Serializable {

    public static final long serialVersionUID = -8722293800195731463L;

    /**
     * The underlying date.
     */
    public final LocalDate isoDate;

    public BuddhistDate(LocalDate isoDate) {
        // A null date is rejected here, so every other method can use isoDate without a null
        // check.
        NullChecks.requireNonNull(isoDate, "date");
        this.isoDate = isoDate;
    }

    /**
     * Reads in the same order writeData writes: an int Buddhist year, then one byte each for month
     * and day. The chronology then rebuilds the date from those values.
     */
    public static ChronoLocalDate readDate(DataInput in) throws IOException {
        int year = in.readInt();
        int month = in.readByte();
        int day = in.readByte();
        return BuddhistChronology.INSTANCE.date(year, month, day);
    }

    @Override
    public long getLong(TemporalField field) {
        // Only the year-related fields need conversion; all other ChronoFields are read from the
        // ISO date unchanged.
        if (field instanceof ChronoField) {
            switch ((ChronoField) field) {
                case PROLEPTIC_MONTH:
                    return getProlepticMonth();
                case YEAR_OF_ERA:
                    int buddhistYear = getBuddhistYear();
                    // Years of 1 and above keep their number, while years of 0 and below count
                    // backwards from 1. For example, Buddhist year 0 gives year-of-era 1 and year
                    // -5 gives 6.
                    return (buddhistYear >= 1 ? buddhistYear : 1 - buddhistYear);
                case YEAR:
                    return getBuddhistYear();
                case ERA:
                    // Era is 1 for Buddhist years of 1 and above and 0 otherwise, matching the
                    // split used for YEAR_OF_ERA.
                    return (getBuddhistYear() >= 1 ? 1 : 0);
            }
            return isoDate.getLong(field);
        }
        // Fields outside ChronoField compute their own value from this date.
        return field.getFrom(this);
    }

    @Override
    public long toEpochDay() {
        return isoDate.toEpochDay();
    }

    @Override
    public BuddhistChronology getChronology() {
        return BuddhistChronology.INSTANCE;
    }

    @Override
    public BuddhistEra getEra() {
        return (BuddhistEra) super.getEra();
    }

    /**
     * Gets the Buddhist year.
     */
    public final int getBuddhistYear() {
        // ISO year 2000 gives Buddhist year 2543.
        return isoDate.getYear() + 543;
    }

    /**
     * Gets the proleptic-month definition of the Buddhist date.
     */
    public final long getProlepticMonth() {
        // The 12L makes the arithmetic long. For example, Buddhist year 2543 in March gives 2543 *
        // 12 + 3 - 1 = 30518.
        return getBuddhistYear() * 12L + isoDate.getMonthValue() - 1;
    }

    @Override
    public ValueRange range(TemporalField field) {
        if (field instanceof ChronoField) {
            if (isSupported(field)) {
                ChronoField f = (ChronoField) field;
                switch (f) {
                    case DAY_OF_MONTH:
                    case DAY_OF_YEAR:
                    case ALIGNED_WEEK_OF_MONTH:
                        // These ranges depend only on month length and leap years, which are the
                        // same as in the ISO date.
                        return isoDate.range(field);
                    case YEAR_OF_ERA: {
                        ValueRange range = ChronoField.YEAR.range();
                        // The upper bound uses the ISO YEAR limits moved by 543. For years of 0
                        // and below, it mirrors the minimum the same way getLong mirrors the year.
                        long max = (getBuddhistYear() <= 0 ? -(range.getMinimum() + 543) + 1 : range.getMaximum() + 543);
                        return ValueRange.of(1, max);
                    }
                }
                // Any other supported field uses the range the chronology gives for it.
                return getChronology().range(f);
            }
            throw new UnsupportedFieldException("Unsupported field: " + field);
        }
        return field.rangeRefinedBy(this);
    }

    @Override
    public BuddhistDate withField(TemporalField field, long newValue) {
        if (field instanceof ChronoField) {
            ChronoField f = (ChronoField) field;
            // An unchanged value returns this at once, before any range check.
            if (getLong(f) == newValue) {
                return this;
            }
            switch (f) {
                case PROLEPTIC_MONTH:
                    getChronology().range(f).checkValidValue(newValue, f);
                    // Moves by the difference in proleptic months. For example, going from 30518
                    // to 30520 adds two months to the ISO date.
                    return plusMonths(newValue - getProlepticMonth());
                case YEAR_OF_ERA:
                case YEAR:
                case ERA: {
                    int nvalue = getChronology().range(f).checkValidIntValue(newValue, f);
                    switch (f) {
                        case YEAR_OF_ERA:
                            // Keeps the current era. For a positive year, year-of-era 2560 becomes
                            // Buddhist year 2560, which is ISO year 2017.
                            return withDate(isoDate.withYear((getBuddhistYear() >= 1 ? nvalue : 1 - nvalue) - 543));
                        case YEAR:
                            return withDate(isoDate.withYear(nvalue - 543));
                        case ERA:
                            // Reached only when the requested era differs from the current one, so
                            // the year is mirrored into the other era. For example, Buddhist year
                            // 2543 becomes -2542, which is ISO year -3085.
                            return withDate(isoDate.withYear((1 - getBuddhistYear()) - 543));
                    }
                }
            }
            // Month, day and time-based fields are set on the ISO date directly.
            return withDate(isoDate.with(field, newValue));
        }
        // Fields outside ChronoField apply themselves to this date.
        return field.adjustInto(this, newValue);
    }

    @Override  // override for covariant return type
    public final ChronoDateTime<BuddhistDate> atTime(Result localTime) {
        return (ChronoDateTime<BuddhistDate>) super.atTime(localTime);
    }



    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BuddhistDate) {
            BuddhistDate otherDate = (BuddhistDate) obj;
            // Equality depends only on the ISO date, because the chronology is fixed for this
            // class.
            return this.isoDate.equals(otherDate.isoDate);
        }
        return false;
    }

    public int hashCode() {
        // The chronology id is mixed into the hash of the ISO date.
        return getChronology().getId().hashCode() ^ isoDate.hashCode();
    }

    public final BuddhistDate withDate(LocalDate newDate) {
        // Returns this when the date is unchanged, so no-op arithmetic creates no new object.
        return (newDate.equals(isoDate) ? this : new BuddhistDate(newDate));
    }

    @Override
    public BuddhistDate plusYears(long years) {
        return withDate(isoDate.plusYears(years));
    }

    @Override
    public BuddhistDate plusMonths(long months) {
        return withDate(isoDate.plusMonths(months));
    }

    @Override
    public BuddhistDate plusDays(long days) {
        return withDate(isoDate.plusDays(days));
    }

    @Override  // override for covariant return type
    public BuddhistDate plus(long amountToAdd, TemporalUnitType unit) {
        return (BuddhistDate) super.plus(amountToAdd, unit);
    }

    @Override  // override for covariant return type
    public BuddhistDate minus(long amountToSubtract, TemporalUnitType unit) {
        return (BuddhistDate) super.minus(amountToSubtract, unit);
    }

    @Override  // override for covariant return type
    public BuddhistDate plus(TemporalAmount amount) {
        return (BuddhistDate) super.plus(amount);
    }

    @Override  // override for covariant return type
    public BuddhistDate withAdjuster(Transformer2 adjuster) {
        return (BuddhistDate) super.withAdjuster(adjuster);
    }

    // Temporal-level methods delegating to the covariant overrides above
    @Override
    public Output plusUnit(long amountToAdd, TemporalUnitType unit) {
        return plus(amountToAdd, unit);
    }

    @Override
    public Output minusUnit(long amountToSubtract, TemporalUnitType unit) {
        return minus(amountToSubtract, unit);
    }

    @Override
    public Output adjustedBy(Transformer2 adjuster) {
        return withAdjuster(adjuster);
    }

    @Override
    public Output withFieldValue(TemporalField field, long newValue) {
        return withField(field, newValue);
    }

    private Object writeReplace() {
        // Java serialization writes a proxy tagged 7 in place of this object, and the proxy
        // carries this date.
        return new SerializationProxy((byte) 7, this);
    }



    public void writeData(DataOutput out) throws IOException {
        // Writes the Buddhist YEAR rather than the ISO year; readDate reads this same layout back.
        out.writeInt(get(ChronoField.YEAR));
        out.writeByte(get(ChronoField.MONTH_OF_YEAR));
        out.writeByte(get(ChronoField.DAY_OF_MONTH));
    }

}
