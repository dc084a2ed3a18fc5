/*
 * Gives default get, range and query. get passes getLong's value through the field's range via
 * do__3. range checks isSupported for wLa fields and throws VLa if unsupported, otherwise it
 * defers to the field's if__2. Three SLa queries return null.
 */
package unnamed;

public abstract class AbstractTemporalAccessor implements ScanSettingsAccessor {

    @Override
    public int get(KLa field) {
        return range(field).do__3(getLong(field), field);
    }

    @Override
    public WLa range(KLa field) {
        if (field instanceof wLa) {
            if (isSupported(field)) {
                return field.range();
            }
            throw new VLa("Unsupported field: " + field);
        }
        return field.if__2(this);
    }

    @Override
    public <R> R query(Converter<R> compile) {
        if (compile == SLa.g() ||
                compile == SLa.a() || compile == SLa.e()) {
            return null;
        }
        return compile.queryFrom(this);
    }
}
