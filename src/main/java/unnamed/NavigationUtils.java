/*
 * Routes Up through onBackPressed, so Up follows whatever back handling the activity has.
 */
package unnamed;

import android.app.Activity;

public final class NavigationUtils {
    /**
     * Up leaves the screen the way Back does.
     */
    public static void navigateUp(Activity activity) {
        activity.onBackPressed();
    }
}
