/*
 * Static helpers only, since the constructor is private. resolveDrawable reads one attribute
 * through a one-entry styled-attributes array, so index 0 is that attribute.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Reads values of the context's theme.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The drawable that the theme gives for [attr], or null when the theme has none. */
    public static Drawable resolveDrawable(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[] {attr});
        try {
            return array.getDrawable(0);
        } finally {
            array.recycle();
        }
    }
}
