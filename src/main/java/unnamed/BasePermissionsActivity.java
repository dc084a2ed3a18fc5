/*
 * Activity base whose creation first checks dangerous permissions. If any are missing, it opens
 * the permission screen and finishes itself. Otherwise it runs the analytics manager's setup when
 * a premium check is needed and marks permissions as granted for subclasses.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.mitavik.mobile.bcr.ui.activity.CheckDangerousPermissionsActivity;

public abstract class BasePermissionsActivity extends MvpPreferenceActivity {

    public boolean permissionsGranted;

    public final boolean isPermissionsGranted() {
        return permissionsGranted;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset first so the flag stays false on the redirect path.
        permissionsGranted = false;
        if (CheckDangerousPermissionsActivity.hasMissingPermissions(this)) {
            // Hand over to the permission screen and close this one
            Intent intent = new Intent(this, CheckDangerousPermissionsActivity.class);
            startActivity(intent);
            finish();
        } else {
            AnalyticsManager singletonManager = AnalyticsManager.getInstance();
            Intrinsics.checkNotNullExpressionValue(singletonManager, "singletonManager");

            if (singletonManager.needsPremiumCheck()) {
                singletonManager.setup();
            }
            // Set only on this branch, after setup, so isPermissionsGranted reports true only when
            // nothing was missing.
            permissionsGranted = true;
        }
    }
}
