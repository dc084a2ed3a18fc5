/*
 * A contact kind or type yields its display label, resolved against a Context.
 */
package unnamed;

import android.content.Context;

/**
 * Something the contact editor shows by a label: a contact kind or one of its types.
 */
public interface EntryType {
    CharSequence getLabel(Context context);
}
