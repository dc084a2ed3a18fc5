/*
 * Reads and writes an accessibility event's content-change types only on API 19 and later; on
 * older releases the setter does nothing.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventCompat {
    public static void setContentChangeTypes(AccessibilityEvent event, int contentChangeTypes) {
        if (Build.VERSION.SDK_INT >= 19) {
            event.setContentChangeTypes(contentChangeTypes);
        }
    }

    public static int getContentChangeTypes(AccessibilityEvent event) {
        if (Build.VERSION.SDK_INT >= 19) {
            return event.getContentChangeTypes();
        }
        // Below API 19 the getter reports 0, a mask with no change-type bits set.
        return 0;
    }
}
