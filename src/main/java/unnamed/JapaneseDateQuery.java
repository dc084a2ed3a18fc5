/*
 * Converter that builds a DateTimeValue from the accessor through DateTimeValue.from.
 */
package unnamed;

public class JapaneseDateQuery implements Converter<DateTimeValue> {
    @Override
    public DateTimeValue convert(ScanSettingsAccessor accessor) {
        return DateTimeValue.from(accessor);
    }
}
