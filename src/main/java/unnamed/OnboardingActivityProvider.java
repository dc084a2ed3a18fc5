/*
 * Service binding that builds OnboardingActivity instances for a scope: each create call makes a
 * new activity and has OnboardingActivityInjector fill its members from that scope.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.onboarding.OnboardingActivity;

public final class OnboardingActivityProvider implements ServiceBinding<OnboardingActivity> {
    public Serializer<OnboardingActivity> membersInjector = new OnboardingActivityInjector();

    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    /**
     * This method and isAvailable both report false.
     */
    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public OnboardingActivity create(ServiceScope scope) {
        // wrap returns the scope unchanged, so injection draws on the scope that was passed in.
        wrap(scope);
        OnboardingActivity instance = new OnboardingActivity();
        this.membersInjector.injectMembers(instance, scope);
        return instance;
    }
}
