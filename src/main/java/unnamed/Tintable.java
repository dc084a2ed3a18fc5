package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Defines an object that has tinting options.
 */
public interface Tintable {
    /**
     * Applies a tint list to the object.
     *
     * @param color {@link ColorStateList} containing the tint information
     */
    void setTintList(ColorStateList color);
    /**
     * Applies a tint color to the object.
     *
     * @param color color to use for tinting this object
     */
    void setTint(int color);
    /**
     * Sets the blending mode used for tinting.
     *
     * @param mode to use for tinting this object
     * @see PorterDuff.Mode
     */
    void setTintMode(PorterDuff.Mode mode);
}
