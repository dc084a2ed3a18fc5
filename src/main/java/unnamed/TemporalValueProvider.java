/*
 * Converter that builds a TemporalValue from the accessor through TemporalValue.from.
 */
package unnamed;

public class TemporalValueProvider implements Converter<TemporalValue> {
    @Override
    public TemporalValue create(ScanSettingsAccessor attrs) {
        return TemporalValue.from(attrs);
    }
}
