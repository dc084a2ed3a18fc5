/*
 * A holder, never instantiated, of the tinted progress bar's attribute array and the positions of
 * its indeterminate tint and tint mode within that array, used to read them from typed attributes.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * Styleable attribute ids of the gallery's widgets.
 */
public final class StyleableIds {
    public static final int[] TintedProgressBar = R.styleable.TintedProgressBar;
    public static final int TintedProgressBar_indeterminateTint = R.styleable.TintedProgressBar_indeterminateTint;
    public static final int TintedProgressBar_indeterminateTintMode = R.styleable.TintedProgressBar_indeterminateTintMode;

    private StyleableIds() {
    }
}
