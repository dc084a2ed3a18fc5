/*
 * Adapts LocaleListCompat to Iterator, so the locales can be passed to any Iterator consumer. The
 * list size is read again on every hasNext and next call rather than cached.
 */
package unnamed;

import android.support.v4.os.LocaleListCompat;

import java.util.Iterator;
import java.util.Locale;
import java.util.NoSuchElementException;

/**
 * Read-only iterator over a LocaleListCompat, walking it by position from 0.
 */
public final class LocaleListIterator implements Iterator<Locale>, Tag {

	/**
	 * Position of the next locale; it starts at 0 and grows by one on each successful next.
	 */
	public int index;
	public final LocaleListCompat localeList;

	public LocaleListIterator(LocaleListCompat localeList) {
		Intrinsics.checkNotNullParameter(localeList, "localeListCompat");
		this.localeList = localeList;
	}

	public boolean hasNext() {
		return this.index < this.localeList.size();
	}

	public Locale next() {
		if (this.index >= this.localeList.size()) {
			// The exception message is the index that went past the end, for example "3" for a
			// list of three locales.
			throw new NoSuchElementException(String.valueOf(this.index));
		} else {
			Locale locale = this.localeList.get(this.index++);
			Intrinsics.checkNotNullExpressionValue(locale, "localeListCompat[index++]");
			return locale;
		}
	}

	public void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
