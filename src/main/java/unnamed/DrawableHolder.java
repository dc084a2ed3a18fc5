/*
 * Declares a getter and a setter for one Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {

    public Drawable getDrawable();

    public void setDrawable(Drawable d);

}
