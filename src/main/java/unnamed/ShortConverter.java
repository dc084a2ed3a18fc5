package unnamed;

/** Queries a {@link ShortValue} from an accessor. */
public class ShortConverter implements TemporalQuery<ShortValue> {
    @Override
    public ShortValue convert(ScanSettingsAccessor converterContext) {
        // The accessor is handed unchanged to ShortValue.of.
        return ShortValue.of(converterContext);
    }
}
