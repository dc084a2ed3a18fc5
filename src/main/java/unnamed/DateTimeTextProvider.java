/*
 * Supplies display text for a field value by forwarding every lookup to one LocaleStore, so the
 * field and locale arguments are ignored and all fields and locales get the same text.
 */
package unnamed;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class DateTimeTextProvider extends TimeZoneNamesProvider {
    public final SimpleTextProvider.LocaleStore delegate;
    public final FormatterBuilder source;

    public DateTimeTextProvider(FormatterBuilder source, SimpleTextProvider.LocaleStore delegate) {
        super();
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public String getDisplayName(TemporalField field, long value, DisplayStyle textStyle, Locale locale) {
        // The value is looked up in the delegate by style alone.
        return this.delegate.getText(value, textStyle);
    }

    @Override
    public Iterator<Map.Entry<String, Long>> getDisplayNames(TemporalField field, DisplayStyle textStyle, Locale locale) {
        // The returned iterator pairs each text with the value it stands for.
        return this.delegate.getTextIterator(textStyle);
    }
}
