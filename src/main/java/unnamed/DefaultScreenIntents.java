/*
 * Turns a screen key into an intent that starts its activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.mitavik.mobile.bcr.store.StoreActivity;
import com.mitavik.mobile.bcr.ui.view.activity.promocode.PromocodeActivity;

/**
 * The activities of the screen keys that ScreenNavigator2 does not list itself (the More screen's
 * store and promo code entries). Any other key has no activity: null.
 */
public final class DefaultScreenIntents {
    public Intent createIntent(Activity activity, String screenKey, Object data) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(screenKey, "screenKey");
        // The not-null checks come before the switch, because a switch on a null String throws
        // NullPointerException. Keys must match exactly, including case.
        switch (screenKey) {
            case "STORE_ACTIVITY":
                return StoreActivity.createIntent(activity, false);
            case "PROMOCODE_ACTIVITY":
                return new Intent(activity, PromocodeActivity.class);
            default:
                return null;
        }
    }
}
