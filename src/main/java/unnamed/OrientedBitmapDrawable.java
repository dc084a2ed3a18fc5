/*
 * A separate BitmapDrawable type that adds no behavior; it draws the given bitmap at the density
 * of the given resources.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** The card preview of the recognition screen: the bitmap as loaded, already turned upright. */
public final class OrientedBitmapDrawable extends BitmapDrawable {
    public OrientedBitmapDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
