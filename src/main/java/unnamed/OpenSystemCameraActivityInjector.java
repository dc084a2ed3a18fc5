/*
 * Fulfils the injector interface for OpenSystemCameraActivity; onResult ignores both the activity
 * and the scope.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.activity.OpenSystemCameraActivity;

/**
 * The member injector of OpenSystemCameraActivity: the activity has no injected field to set.
 */
public final class OpenSystemCameraActivityInjector implements Serializer<OpenSystemCameraActivity> {
    @Override
    public void onResult(OpenSystemCameraActivity target, ServiceScope scope) {
    }
}
