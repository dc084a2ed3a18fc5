/*
 * Each dialog choice supplies its own label, built from the Context that the dialog passes in.
 */
package unnamed;

import android.content.Context;

/**
 * An item of a choice dialog, shown by its label.
 */
public interface SendOption {
    String getLabel(Context context);
}
