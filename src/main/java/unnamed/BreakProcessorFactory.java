/*
 * Converter that builds a BreakProcessor from scan settings by delegating to
 * BreakProcessor.create.
 */
package unnamed;

public class BreakProcessorFactory implements Converter<BreakProcessor> {
    @Override
    public BreakProcessor convert(final ScanSettingsAccessor scanSettings) {
        return BreakProcessor.create(scanSettings);
    }
}
