/*
 * Sets a SplashActivity's devicePropertiesInteractor field to the DevicePropertiesInteractor
 * resolved from the given scope.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.splash.SplashActivity;

public final class SplashActivityInjector implements Serializer<SplashActivity> {
    @Override
    public void onResult(SplashActivity splashActivity, ServiceScope serviceScope) {
        splashActivity.devicePropertiesInteractor = serviceScope.getInstance(DevicePropertiesInteractor.class);
    }
}
