/*
 * Builds a fresh ScreenNavigator2 for the onboarding activity each time invoke is called. super(0)
 * declares a function of no arguments.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.onboarding.OnboardingActivity;

public final class OnboardingStateProvider extends FunctionBase<ScreenNavigator2> implements Function0<ScreenNavigator2> {
    public final OnboardingActivity activity;

    public OnboardingStateProvider(OnboardingActivity onboardingActivity) {
        super(0);
        this.activity = onboardingActivity;
    }

    @Override
    public final ScreenNavigator2 invoke() {
        return new ScreenNavigator2(activity, 0);
    }
}
