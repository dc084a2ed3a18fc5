/*
 * Constants mirroring two R.plurals ids; the private constructor prevents instances.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * Plural resource ids of the gallery.
 */
public final class PluralIds {
    public static final int images_count_plural = R.plurals.images_count_plural;
    public static final int gallery_selected_n = R.plurals.gallery_selected_n;

    private PluralIds() {
    }
}
