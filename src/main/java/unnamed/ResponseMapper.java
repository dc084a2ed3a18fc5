/*
 * A converter that builds ScanSettings from an accessor by way of ScanSettings.of.
 */
package unnamed;

public class ResponseMapper implements Converter<ScanSettings> {
    @Override
    public ScanSettings convert(ScanSettingsAccessor scanSettingsAccessor) {
        return ScanSettings.of(scanSettingsAccessor);
    }
}
