package unnamed;

/**
 * Read access to scan settings, keyed by TimeField.
 */
public interface ScanSettingsAccessor {
    int get(TimeField timeField);

    long getLong(TimeField timeField);

    boolean isSupported(TimeField timeField);

    <R> R query(Converter<R> converter);

    ValueBounds range(TimeField timeField);
}
