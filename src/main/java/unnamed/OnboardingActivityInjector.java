/*
 * When onResult is called, sets the activity's devicePropertiesInteractor field from the given
 * ServiceScope and sets no other field.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.onboarding.OnboardingActivity;

public final class OnboardingActivityInjector implements Serializer<OnboardingActivity> {
    @Override
    public void onResult(OnboardingActivity onboardingActivity, ServiceScope serviceScope) {
        onboardingActivity.devicePropertiesInteractor = serviceScope.getInstance(DevicePropertiesInteractor.class);
    }
}
