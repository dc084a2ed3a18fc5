/*
 * A holder, never instantiated, of two styleable arrays taken from R; callers index the typed
 * attributes at the positions noted on each.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/** Attribute sets of the app's own widgets, in the index order their constructors read. */
public final class Styleable {
    /** max (0), progress (1), fillColor (2). */
    public static final int[] SectorProgressBar = R.styleable.SectorProgressBar;
    /** separator colour (0), separator drawable (1), bottom margin (2), top margin (3). */
    public static final int[] ViewPagerExtensions = R.styleable.ViewPagerExtensions;

    private Styleable() {
    }
}
