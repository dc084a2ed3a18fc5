/*
 * Combines two accessors into one view: isSupported, range and getLong pick their source by the
 * same test, and query answers a few queries directly before evaluating the rest against this
 * object.
 */
package unnamed;

/**
 * Reads date-based fields from the date accessor when one is present and all other fields
 * from the fallback accessor; chronology and zone queries are answered from the given values.
 */
public class DelegatingTemporalAccessor extends AbstractTemporalAccessor {
    public final DateAccessor dateAccessor;
    public final ScanSettingsAccessor fallbackAccessor;
    public final CalendarSystem chronology;
    public final TimeZoneId zone;

    public DelegatingTemporalAccessor(
            DateAccessor dateAccessor,
            ScanSettingsAccessor fallbackAccessor,
            CalendarSystem chronology,
            TimeZoneId zone) {
        super();
        this.dateAccessor = dateAccessor;
        this.fallbackAccessor = fallbackAccessor;
        this.chronology = chronology;
        this.zone = zone;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> R query(Converter<R> query) {
        if (query == Queries.chronology()) {
            return (R) chronology;
        }
        if (query == Queries.zone()) {
            return (R) zone;
        }
        // The fallback query is forwarded as is to the fallback accessor rather than evaluated
        // here.
        if (query == Queries.fallback()) {
            return fallbackAccessor.query(query);
        }
        // Other queries see this object, so their field reads go through the date-or-fallback
        // routing below.
        return query.evaluate(this);
    }

    @Override
    public boolean isSupported(DateTimeField field) {
        // A null date accessor sends every field to the fallback accessor; range and getLong
        // repeat this test so all three lookups agree.
        if (dateAccessor != null && field.isDateBased()) {
            return dateAccessor.isSupported(field);
        }
        return fallbackAccessor.isSupported(field);
    }

    @Override
    public FieldRange range(DateTimeField field) {
        if (dateAccessor != null && field.isDateBased()) {
            return dateAccessor.range(field);
        }
        return fallbackAccessor.range(field);
    }

    @Override
    public long getLong(DateTimeField field) {
        if (dateAccessor != null && field.isDateBased()) {
            return dateAccessor.getLong(field);
        }
        return fallbackAccessor.getLong(field);
    }
}
