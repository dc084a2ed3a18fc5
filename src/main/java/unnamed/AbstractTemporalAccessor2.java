/*
 * Exposes one value, from getValue, as the ERA calendar field of a time accessor. ERA is the only
 * CalendarField accepted; any other CalendarField is rejected, and fields of other kinds are
 * handed to the field itself. query answers precision with ERAS and null for the zone, chronology,
 * offset, date and time keys. adjustInto writes the value into another temporal's ERA field.
 */
package unnamed;

public abstract class AbstractTemporalAccessor2 extends AbstractTemporalAccessor implements TimeAccessor {
    @Override
    public boolean isSupported(TimeField field) {
        boolean z = true;
        if (field instanceof CalendarField) {
            return field == CalendarField.ERA;
        } else if (field == null || !field.isSupportedBy(this)) {
            z = false;
        }
        return z;
    }

    @Override
    public int get(TimeField field) {
        if (field == CalendarField.ERA) {
            return getValue();
        }
        // Every field other than ERA is read through getLong and must pass the field's range check
        // to fit in an int.
        return range(field).checkValidIntValue(getLong(field), field);
    }

    @Override
    public long getLong(TimeField field) {
        if (field == CalendarField.ERA) {
            return (long) getValue();
        }
        if (field instanceof CalendarField) {
            throw new UnsupportedFieldException("Unsupported field: " + field);
        }
        return field.getFrom(this);
    }

    @Override
    public <R> R query(Converter<R> query) {
        if (query == Keys.precision()) {
            return (R) CalendarUnit.ERAS;
        }
        if (query == Keys.zoneId() || query == Keys.chronology() || query == Keys.zone() || query == Keys.offset() || query == Keys.localDate() || query == Keys.localTime()) {
            return null;
        }
        return query.queryFrom(this);
    }

    @Override
    public Output adjustInto(Output temporal) {
        return temporal.with(CalendarField.ERA, (long) getValue());
    }
}
