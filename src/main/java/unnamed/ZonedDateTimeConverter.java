package unnamed;

/**
 * Converts any time accessor to an InstantValue by delegating to InstantValue.from.
 */
public class ZonedDateTimeConverter implements Converter<InstantValue> {
    @Override
    public InstantValue convert(TimeAccessor accessor) {
        return InstantValue.from(accessor);
    }
}
