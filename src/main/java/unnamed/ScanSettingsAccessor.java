package unnamed;

/**
 * Read access to scan settings, keyed by TemporalField.
 */
public interface ScanSettingsAccessor {
    int get(TemporalField timeField);

    long getLong(TemporalField timeField);

    boolean isSupported(TemporalField timeField);

    <R> R query(Converter<R> converter);

    ValueRange range(TemporalField timeField);
}
