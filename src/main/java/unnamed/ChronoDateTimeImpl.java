/*
 * Pairs a date from some calendar system with a time of day and routes each query or change to the
 * right half. Time-based standard fields go to the time, other standard fields go to the date, and
 * non-standard fields handle themselves. Arithmetic in time units funnels into plusWithOverflow,
 * which folds whole days into the date. Every change ends in withDateAndTime, which returns this
 * when both parts are the same objects. Serialization writes a proxy, and writeExternal and
 * readExternal must keep the same date-then-time order.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;

public final class ChronoDateTimeImpl<D extends ChronoDate> extends ChronoDateTime<D> implements Output, Transformer2, Serializable {
    public static final long serialVersionUID = 4556003607393004514L;
    public final D date;
    public final TimeOfDay time;

    public ChronoDateTimeImpl(D d, TimeOfDay timeOfDay) {
        Validation.requireNonNull(d, "date");
        Validation.requireNonNull(timeOfDay, "time");
        this.date = d;
        this.time = timeOfDay;
    }

    /**
     * Reads in the order writeExternal writes, date first and then time, and rebuilds the value
     * through the date's atTime.
     */
    public static ChronoDateTime<?> readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
        return ((ChronoDate) objectInput.readObject()).atTime((TimeOfDay) objectInput.readObject());
    }

    /**
     * Java serialization stores a proxy tagged with a type byte in place of this object.
     */
    private Object writeReplace() {
        return new SerializationProxy((byte) 12, this);
    }

    public ChronoDateTimeImpl<D> plusSeconds(long j) {
        return plusWithOverflow(this.date, 0, 0, j, 0);
    }

    @Override
    public boolean isSupported(DateTimeField dateTimeField) {
        // A standard field is supported when it is date-based or time-based; a null field returns
        // false here rather than throwing.
        if (dateTimeField instanceof StandardField) {
            if (dateTimeField.isDateBased() || dateTimeField.isTimeBased()) {
                return true;
            }
            return false;
        } else if (dateTimeField == null || !dateTimeField.isSupportedBy(this)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public long getLong(DateTimeField dateTimeField) {
        // The time-based test decides which half owns a standard field; range and get use the same
        // split.
        if (dateTimeField instanceof StandardField) {
            if (dateTimeField.isTimeBased()) {
                return this.time.getLong(dateTimeField);
            }
            return this.date.getLong(dateTimeField);
        }
        return dateTimeField.getFrom(this);
    }

    @Override
    public ZonedChronoDateTime<D> atZone(Session session) {
        return OffsetZonedValue.ofLocal(this, session, null);
    }

    @Override
    public D toLocalDate() {
        return this.date;
    }

    @Override
    public TimeOfDay toLocalTime() {
        return this.time;
    }

    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.writeObject(this.date);
        objectOutput.writeObject(this.time);
    }

    @Override
    public Output with(Transformer2 transformer2) {
        return withAdjuster(transformer2);
    }

    @Override
    public ValueBounds range(DateTimeField dateTimeField) {
        if (dateTimeField instanceof StandardField) {
            return dateTimeField.isTimeBased() ? this.time.range(dateTimeField) : this.date.range(dateTimeField);
        }
        return dateTimeField.rangeRefinedBy(this);
    }

    @Override
    public Output with(DateTimeField dateTimeField, long j) {
        return withField(dateTimeField, j);
    }

    public static <R extends ChronoDate> ChronoDateTimeImpl<R> of(R r, TimeOfDay timeOfDay) {
        return new ChronoDateTimeImpl<>(r, timeOfDay);
    }

    public final ChronoDateTimeImpl<D> withDateAndTime(Output output, TimeOfDay timeOfDay) {
        // Reuse depends on identity, not equality; any other pair builds a new instance, with the
        // date passed through this date's chronology check.
        if (this.date == output && this.time == timeOfDay) {
            return this;
        }
        return new ChronoDateTimeImpl<>(this.date.getChronology().ensureChronoLocalDate(output), timeOfDay);
    }

    @Override
    public ChronoDateTimeImpl<D> plusUnit(long j, TemporalUnitType temporalUnitType) {
        // A unit outside the standard set adds itself to this value, and the result is checked
        // against this chronology.
        if (!(temporalUnitType instanceof StandardUnit)) {
            return this.date.getChronology().ensureChronoLocalDateTime(temporalUnitType.addTo(this, j));
        }
        switch ((StandardUnit) temporalUnitType) {
            case NANOS:
                return plusNanos(j);
            case MICROS:
                // Sub-day units are split into whole days plus a remainder, so the multiplication
                // to nanoseconds stays within long range.
                return plusDays(j / 86400000000L).plusNanos((j % 86400000000L) * 1000);
            case MILLIS:
                // For example, 90,000,000 ms is 1 day plus 3,600,000 ms, which becomes
                // 3,600,000,000,000 ns, one hour.
                return plusDays(j / 86400000).plusNanos((j % 86400000) * 1000000);
            case SECONDS:
                return plusSeconds(j);
            case MINUTES:
                return plusMinutes(j);
            case HOURS:
                return plusHours(j);
            case HALF_DAYS:
                // 256 half days are 128 whole days; j = 257 therefore adds 128 days and then 1 *
                // 12 hours.
                return plusDays(j / 256 * 128).plusHours((j % 256) * 12);
            default:
                // The remaining standard units are applied to the date alone, and the time is
                // kept.
                return withDateAndTime(this.date.plus(j, temporalUnitType), this.time);
        }
    }

    @Override
    public int get(DateTimeField dateTimeField) {
        if (dateTimeField instanceof StandardField) {
            return dateTimeField.isTimeBased() ? this.time.get(dateTimeField) : this.date.get(dateTimeField);
        }
        // A non-standard field is read as a long and then validated against range(field) to yield
        // an int.
        return range(dateTimeField).checkValidIntValue(getLong(dateTimeField), dateTimeField);
    }

    @Override
    public ChronoDateTimeImpl<D> withAdjuster(Transformer2 transformer2) {
        // An adjuster that is itself a date, a time or a full date-time is applied directly; any
        // other adjuster transforms this value, and its result is cast back.
        if (transformer2 instanceof ChronoDate) {
            return withDateAndTime((ChronoDate) transformer2, this.time);
        }
        if (transformer2 instanceof TimeOfDay) {
            return withDateAndTime(this.date, (TimeOfDay) transformer2);
        }
        if (transformer2 instanceof ChronoDateTimeImpl) {
            return this.date.getChronology().ensureChronoLocalDateTime((ChronoDateTimeImpl) transformer2);
        }
        return this.date.getChronology().ensureChronoLocalDateTime((ChronoDateTimeImpl) transformer2.transform(this));
    }

    @Override
    public ChronoDateTimeImpl<D> withField(DateTimeField dateTimeField, long j) {
        if (dateTimeField instanceof StandardField) {
            if (dateTimeField.isTimeBased()) {
                return withDateAndTime(this.date, this.time.with(dateTimeField, j));
            }
            return withDateAndTime(this.date.withValue(dateTimeField, j), this.time);
        }
        // A non-standard field adjusts this value itself, and the result is checked against this
        // chronology.
        return this.date.getChronology().ensureChronoLocalDateTime(dateTimeField.adjustInto(this, j));
    }

    public final ChronoDateTimeImpl<D> plusDays(long j) {
        return withDateAndTime(this.date.plus(j, StandardUnit.DAYS), this.time);
    }

    public final ChronoDateTimeImpl<D> plusHours(long j) {
        return plusWithOverflow(this.date, j, 0, 0, 0);
    }

    public final ChronoDateTimeImpl<D> plusMinutes(long j) {
        return plusWithOverflow(this.date, 0, j, 0, 0);
    }

    public final ChronoDateTimeImpl<D> plusNanos(long j) {
        return plusWithOverflow(this.date, 0, 0, 0, j);
    }

    // Adds hours, minutes, seconds and nanos, carrying whole days over into the date.
    public final ChronoDateTimeImpl<D> plusWithOverflow(D d, long j, long j2, long j3, long j4) {
        // With nothing to add, the date passed in is still used, so a caller can swap the date
        // without moving the time.
        if ((j | j2 | j3 | j4) == 0) {
            return withDateAndTime(d, this.time);
        }
        // Each amount contributes its whole days first, by dividing nanos, seconds, minutes and
        // hours by 86,400,000,000,000, 86,400, 1,440 and 24.
        long j5 = (((j4 / 86400000000000L) + (j3 / 86400)) + (j2 / 1440)) + (j / 24);
        long currentNanos = this.time.toNanoOfDay();
        // Only the sub-day remainders are converted to nanos and added to the current nano-of-day,
        // which keeps the sum far inside long range.
        long j6 = (((((j4 % 86400000000000L) + ((j3 % 86400) * 1000000000)) + ((j2 % 1440) * 60000000000L)) + ((j % 24) * 3600000000000L))) + currentNanos;
        // floorDiv and floorMod move any overflow or underflow into days and keep the time within
        // one day. At 23:00 plus 2 hours the sum is 25 h, giving 1 extra day and 01:00. At 00:30
        // minus 1 hour it is -30 min, giving -1 day and 23:30.
        long j7 = j5 + (Validation.floorDiv(j6, 86400000000000L));
        long floorMod = Validation.floorMod(j6, 86400000000000L);
        // The existing time object is reused when the time of day comes out unchanged.
        return withDateAndTime(d.plus(j7, StandardUnit.DAYS), floorMod == currentNanos ? this.time : TimeOfDay.ofNanoOfDay(floorMod));
    }
}
