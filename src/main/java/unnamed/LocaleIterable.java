/*
 * Exposes a LocaleListCompat as an iterable sequence of Locale values.
 */
package unnamed;

import android.support.v4.os.LocaleListCompat;

import java.util.Iterator;
import java.util.Locale;

/** Iterable over [LocaleList] values. */
public final class LocaleIterable implements Flow<Locale> {

    public final LocaleListCompat source;

    public LocaleIterable(LocaleListCompat source) {
        this.source = source;
    }

    /**
     * Each call creates a new iterator over the same list, so the sequence can be walked more than
     * once.
     */
    @Override public Iterator<Locale> iterator() {
        return new LocaleListIterator(source);
    }
}
