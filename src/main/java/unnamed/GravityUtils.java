/*
 * Places a rectangle of the given size inside a container by gravity and resolves gravity to
 * absolute form. It uses the layout-direction-aware Gravity calls on API 17 and newer, and the
 * older forms that take no direction below that.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;

public final class GravityUtils {

    public static void applyGravity(int gravity, int w, int h, Rect container, Rect outRect, int layoutDirection) {
        if (Build.VERSION.SDK_INT >= 17) {
            Gravity.apply(gravity, w, h, container, outRect, layoutDirection);
        } else {
            Gravity.apply(gravity, w, h, container, outRect);
        }
    }

    public static int resolveAbsoluteGravity(int gravity, int layoutDirection) {
        if (Build.VERSION.SDK_INT >= 17) {
            return Gravity.getAbsoluteGravity(gravity, layoutDirection);
        }
        // Without layout direction support only the relative-direction bit is cleared
        return (-8388609 & gravity);
    }
}
