package unnamed;

public class ResponseMapper implements Converter<ScanSettings> {
    @Override
    public ScanSettings map(ScanSettingsAccessor scanSettingsAccessor) {
        // Converts accessor data into ScanSettings.
        return ScanSettings.of(scanSettingsAccessor);
    }
}
