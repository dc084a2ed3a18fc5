/*
 * Reads OFFSET_SECONDS into a ZoneOffset when the accessor supports that field; otherwise it
 * returns null.
 */
package unnamed;

public class ZoneOffsetQuery implements Converter<ZoneOffset> {
    @Override
    public ZoneOffset convert(ScanSettingsAccessor accessor) {
        return accessor.isSupported(ChronoField.OFFSET_SECONDS)?ZoneOffset.ofTotalSeconds(accessor.get(ChronoField.OFFSET_SECONDS)):null;
    }
}
