/*
 * Contract for showing or hiding a given drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {

    void showDrawable(Drawable drawable);
    void hideDrawable(Drawable drawable);

}
