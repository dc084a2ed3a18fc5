/*
 * A holder, never instantiated, that re-exports one gallery string resource id as a constant.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * String resource ids of the gallery.
 */
public final class StringIds3 {
    public static final int all_images = R.string.all_images;

    private StringIds3() {
    }
}
