/*
 * Converter that builds a LocalDateTime2 from a ScanSettingsAccessor via LocalDateTime2.from.
 */
package unnamed;

public class DataFactory implements Converter<LocalDateTime2> {
    @Override
    public LocalDateTime2 convert(ScanSettingsAccessor settingsAccessor) {
        return LocalDateTime2.from(settingsAccessor);
    }
}
