/*
 * Gives the app's image error colour id a gallery-side name.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * Colour resource ids of the gallery.
 */
public final class ColorIds {
    public static final int image_error_color = R.color.image_error_color;

    private ColorIds() {
    }
}
