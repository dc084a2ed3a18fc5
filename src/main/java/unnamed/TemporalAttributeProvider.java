/*
 * Converter that builds a TemporalAttribute by having the accessor query with this converter.
 */
package unnamed;

public class TemporalAttributeProvider implements Converter<TemporalAttribute> {
    @Override
    public TemporalAttribute create(ScanSettingsAccessor attrs) {
        return attrs.query(this);
    }
}
