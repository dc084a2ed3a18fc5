/*
 * Sets the maximum horizontal or vertical scroll offset on an accessibility record, but only on
 * API level 15 (Ice Cream Sandwich MR1) or later; on older releases each call does nothing.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityRecord;

public class AccessibilityRecordHelper {


    public static void setMaxScrollX(AccessibilityRecord document, int playlist_id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            document.setMaxScrollX(playlist_id);
        }
    }

    public static void setMaxScrollY(AccessibilityRecord document, int playlist_id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            document.setMaxScrollY(playlist_id);
        }
    }
}
