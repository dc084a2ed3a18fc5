/*
 * A local date-time in some chronology, tied to both an offset and a zone. Values come from
 * ofLocal, which resolves the offset from the zone's rules, including gaps and overlaps, or from
 * ofInstant, which derives the local time from an instant. Field and unit changes build new values
 * through ofLocal or atInstant, since all fields are final. Serialization is replaced by a
 * SerialForm tagged 13; writeExternal writes date-time, offset and zone, and readExternal reads
 * them back in that order.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.List;

public final class OffsetZonedValue<D extends ChronoDate> extends ChronoZonedValue<D> implements Serializable {
    public static final long serialVersionUID = -5261813987200935591L;
    public final LocalChronoDateTime<D> dateTime;
    public final TimeZoneOffset offset;
    public final TimeZoneId zone;

    /**
     * The three objects are read in writeExternal's order, and the value is rebuilt through atZone
     * and withZone rather than the constructor.
     */
    public static ChronoZonedValue<?> readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        return ((ChronoDateTime) in.readObject()).atZone((TimeZoneOffset) in.readObject()).withZone((TimeZoneId) in.readObject());
    }

    public OffsetZonedValue(LocalChronoDateTime<D> dateTime, TimeZoneOffset offset, TimeZoneId zone) {
        NullChecks.requireNonNull(dateTime, "dateTime");
        this.dateTime = dateTime;
        NullChecks.requireNonNull(offset, "offset");
        this.offset = offset;
        NullChecks.requireNonNull(zone, "zone");
        this.zone = zone;
    }

    /**
     * Direct deserialization is refused, so only the SerialForm produced by writeReplace can
     * recreate an instance.
     */
    private Object readResolve() throws ObjectStreamException {
        throw new InvalidObjectException("Deserialization via serialization delegate");
    }

    private Object writeReplace() {
        return new SerialForm((byte) 13, this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is decided by compareTo, so any ChronoZonedValue that compares as 0 is equal,
        // even one of another class.
        if (obj instanceof ChronoZonedValue) {
            return compareTo((ChronoZonedValue) obj) == 0;
        }
        return false;
    }

    @Override
    public boolean isSupported(TimeField field) {
        // Standard fields are reported as supported without asking the field; any other field
        // decides through isSupportedBy, and null gives false.
        return (field instanceof StandardField) || (field != null && field.isSupportedBy(this));
    }

    @Override
    public TimeZoneOffset getOffset() {
        return this.offset;
    }

    @Override
    public TimeZoneId getZone() {
        return this.zone;
    }

    @Override
    public int hashCode() {
        // The zone hash is rotated by 3 bits so that, when the zone is the offset itself, the XOR
        // of two equal hashes does not cancel to 0.
        return (toLocalDateTime().hashCode() ^ getOffset().hashCode()) ^ Integer.rotateLeft(getZone().hashCode(), 3);
    }

    public final OffsetZonedValue<D> atInstant(InstantValue instant, TimeZoneId zone) {
        return ofInstant(toLocalDate().getChronology(), instant, zone);
    }

    @Override
    public ChronoDateTime<D> toLocalDateTime() {
        return this.dateTime;
    }

    @Override
    public String toString() {
        String str = toLocalDateTime().toString() + getOffset().toString();
        // This is a reference comparison: the bracketed zone id is appended only when the zone is
        // a different object from the offset.
        if (getOffset() != getZone()) {
            return str + "[" + getZone().toString() + "]";
        }
        return str;
    }

    @Override
    public ChronoZonedValue<D> withZone(TimeZoneId zone) {
        // Keeps the local date-time and passes the current offset as the preferred one, so in an
        // overlap the same offset is kept if the new zone allows it.
        return ofLocal(this.dateTime, zone, this.offset);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(this.dateTime);
        out.writeObject(this.offset);
        out.writeObject(this.zone);
    }

    /**
     * A fixed-offset zone is used directly. Otherwise, one valid offset is taken as it is. No
     * valid offset means a gap, which shifts the time forward and takes the later offset. Several
     * mean an overlap, which takes preferredOffset if it is among them, else the first.
     */
    public static <R extends ChronoDate> ChronoZonedValue<R> ofLocal(LocalChronoDateTime<R> localDateTime, TimeZoneId zone, TimeZoneOffset preferredOffset) {
        NullChecks.requireNonNull(localDateTime, "localDateTime");
        NullChecks.requireNonNull(zone, "zone");
        if (zone instanceof TimeZoneOffset) {
            return new OffsetZonedValue<>(localDateTime, (TimeZoneOffset) zone, zone);
        }
        TimeZoneOffset offset = null;
        OffsetRules rules = zone.getRules();
        IsoDateTime isoLocalDateTime = IsoDateTime.from(localDateTime);
        List<TimeZoneOffset> validOffsets = rules.getValidOffsets(isoLocalDateTime);
        if (validOffsets.size() == 1) {
            offset = validOffsets.get(0);
        } else if (validOffsets.size() == 0) {
            // Local time falls into a gap: shift it by the transition length
            OffsetTransition trans = rules.getTransition(isoLocalDateTime);
            // For a one-hour gap starting at 02:00, a local time of 02:30 becomes 03:30 with the
            // offset that applies after the transition.
            localDateTime = localDateTime.plusSeconds(trans.getDuration().getSeconds());
            offset = trans.getOffsetAfter();
        } else if (preferredOffset != null && validOffsets.contains(preferredOffset)) {
            offset = preferredOffset;
        } else {
            offset = validOffsets.get(0);
        }
        NullChecks.requireNonNull(offset, "offset");
        return new OffsetZonedValue<>(localDateTime, offset, zone);
    }

    @Override
    public ChronoZonedValue<D> plusUnit(long amountToAdd, TimeUnitValue unit) {
        if (unit instanceof StandardUnit) {
            // Standard units are added to the local date-time and the result goes back through
            // withDateTime; other units add themselves, and the chronology's ensureZoned checks
            // the result.
            return withDateTime(this.dateTime.plusAmount(amountToAdd, unit));
        }
        return toLocalDate().getChronology().ensureZoned(unit.addTo(this, amountToAdd));
    }

    public static <R extends ChronoDate> OffsetZonedValue<R> ofInstant(ChronologyValue chronology, InstantValue instant, TimeZoneId zone) {
        // The zone rules give exactly one offset for an instant, so no gap or overlap handling is
        // needed here.
        TimeZoneOffset offset = zone.getRules().getOffset(instant);
        NullChecks.requireNonNull(offset, "offset");
        IsoDateTime localDateTime = IsoDateTime.ofEpochSecond(instant.getEpochSecond(), instant.getNano(), offset);
        return new OffsetZonedValue<>((LocalChronoDateTime) chronology.localDateTime(localDateTime), offset, zone);
    }

    @Override
    public ChronoZonedValue<D> withField(TimeField field, long newValue) {
        if (!(field instanceof StandardField)) {
            return toLocalDate().getChronology().ensureZoned(field.adjustInto(this, newValue));
        }
        StandardField f = (StandardField) field;
        switch (f) {
            case INSTANT_SECONDS:
                // Setting the instant seconds becomes an addition of the difference: a new value
                // of 1000 against a current 400 adds 600 seconds.
                return plusUnit(newValue - toEpochSecond(), StandardUnit.SECONDS);
            case OFFSET_SECONDS:
                // The local date-time is read as if it were at the new offset to get an instant,
                // and that instant is converted back into this zone.
                TimeZoneOffset offset = TimeZoneOffset.ofTotalSeconds(f.checkValidIntValue(newValue));
                return atInstant(this.dateTime.toInstant(offset), this.zone);
            default:
                // Other standard fields change the local date-time and then re-resolve the offset,
                // keeping the current one when it is still valid.
                return ofLocal(this.dateTime.withFieldValue(field, newValue), this.zone, this.offset);
        }
    }
}
