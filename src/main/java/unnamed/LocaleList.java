/*
 * Abstracts a locale list: indexed access, size, equality, the underlying platform object, and
 * setting default locales.
 */
package unnamed;

import java.util.Locale;

public interface LocaleList {

    @Override
    boolean equals(Object other);

    Object getLocaleListObject();

    Locale get(int index);

    @Override
    int hashCode();

    int size();

    void setDefault(Locale... locales);

    @Override
    String toString();
}
