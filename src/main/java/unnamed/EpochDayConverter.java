/*
 * Builds a LocalDate from the accessor's EPOCH_DAY value, or returns null when the accessor does
 * not support that field.
 */
package unnamed;

public class EpochDayConverter implements Converter<LocalDate>
{
    @Override
    public LocalDate convert(final ScanSettingsAccessor la) {
        if (la.isSupported(ChronoField.EPOCH_DAY)) {
            return LocalDate.ofEpochDay(la.getLong(ChronoField.EPOCH_DAY));
        }
        return null;
    }
}
