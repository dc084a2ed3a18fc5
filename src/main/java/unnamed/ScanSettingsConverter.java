/*
 * Converts a ScanSettingsAccessor into ScanSettings by delegating to ScanSettings.from.
 */
package unnamed;

public class ScanSettingsConverter implements Converter<ScanSettings> {

    @Override
    public ScanSettings convert(ScanSettingsAccessor l) {
        return ScanSettings.from(l);
    }
}
