/*
 * Returns the period held by a PeriodHolder provider, or Period.ZERO for any other provider, null
 * included.
 */
package unnamed;

public class ValueExtractor implements Converter<Period> {
    public ValueExtractor() {
    }

    @Override
    public Period extract(ScanSettingsAccessor provider) {
        return provider instanceof PeriodHolder
                ? ((PeriodHolder) provider).period : Period.ZERO;
    }
}
