/*
 * Contract for one field of a temporal value: its valid range, whether a value supports it,
 * reading it, writing it with adjustInto, and resolving parsed field values under a parse mode.
 */
package unnamed;

import java.util.Map;

public interface TemporalField {
    ValueRange range();

    <R extends Output> R adjustInto(R temporal, long newValue);

    ScanSettingsAccessor resolve(Map<TemporalField, Long> fieldValues, ScanSettingsAccessor partialTemporal, ParseMode resolverStyle);

    boolean isSupportedBy(ScanSettingsAccessor temporal);

    boolean isDateBased();

    boolean isTimeBased();

    long getFrom(ScanSettingsAccessor temporal);

    ValueRange rangeRefinedBy(ScanSettingsAccessor temporal);
}
