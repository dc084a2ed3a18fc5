/*
 * Starts the home activity by its class name with FLAG_ACTIVITY_CLEAR_TOP, which brings a running
 * instance forward and closes the screens above it. It then finishes the calling activity.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

/**
 * Leads back to the app's home screen, the card holder.
 */
public final class NavigationHelper {

    public static final String HOME_ACTIVITY = "com.mitavik.mobile.bcr.cardholder.CustomContactsActivity";

    public static void goHome(Activity activity) {
        Intent intent = new Intent().setComponent(new ComponentName(activity, HOME_ACTIVITY))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
