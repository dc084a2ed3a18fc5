/*
 * Temporal query that returns the zone from TemporalQueries.g, or null when that zone is a
 * ZoneOffset.
 */
package unnamed;

public class SessionProvider implements TemporalQuery<ZoneId> {
    @Override
    public ZoneId queryFrom(TemporalAccessor sessionData) {
        ZoneId session = sessionData.query(TemporalQueries.g());
        if (session instanceof ZoneOffset) {
            return null;
        }
        return session;
    }
}
