package unnamed;

import java.util.Iterator;
import java.util.Locale;

/** Iterable over [LocaleList] values. */
public final class LocaleIterable implements Flow<Locale> {

    public final LocaleList source;

    public LocaleIterable(LocaleList source) {
        this.source = source;
    }

    /**
     * Each call returns a new iterator over source, so the list can be walked repeatedly.
     */
    @Override public Iterator<Locale> iterator() {
        return new LocaleListIterator(source);
    }
}
