/*
 * Wraps the Context calls for colours, colour lists, drawables and permission checks in static
 * helpers.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Process;

/** Context helpers: colours, drawables and permission checks by resource id or name. */
public final class ContextColors {

    /**
     * Holds only static helpers, so the class is never instantiated.
     */
    private ContextColors() {
    }

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return context.getColorStateList(colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return context.getDrawable(drawableRes);
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkPermission(Context context, String permission) {
        // Rejects a null permission with its own message before the framework call runs.
        if (permission == null) {
            throw new IllegalArgumentException("permission is null");
        }
        // Uses this process's pid and uid, so the result tells whether the app itself holds the
        // permission.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
