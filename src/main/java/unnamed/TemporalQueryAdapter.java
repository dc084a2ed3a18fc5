/*
 * Answers a query by delegating directly to TemporalQueryResult.queryFrom with the given accessor.
 */
package unnamed;

public class TemporalQueryAdapter implements Converter<TemporalQueryResult> {
    @Override
    public TemporalQueryResult queryFrom(ScanSettingsAccessor temporal) {
        return TemporalQueryResult.queryFrom(temporal);
    }
}
