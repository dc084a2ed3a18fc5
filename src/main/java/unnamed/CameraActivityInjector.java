/*
 * Sets a CameraActivity's analyticsInteractor field to the Analytics2 instance that the given
 * service scope returns.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.camera.CameraActivity;

public final class CameraActivityInjector implements Serializer<CameraActivity> {
    @Override
    public void onResult(CameraActivity component, ServiceScope serviceScope) {
        component.analyticsInteractor = serviceScope.getInstance(Analytics2.class);
    }
}
