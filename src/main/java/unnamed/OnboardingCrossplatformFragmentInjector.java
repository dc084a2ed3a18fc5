/*
 * Sets the analytics interactor field of a cross-platform onboarding page to the Analytics2
 * instance that the given scope supplies.
 */
package unnamed;

/**
 * Member injector of the cross-platform onboarding page.
 */
public final class OnboardingCrossplatformFragmentInjector implements Serializer<OnboardingCrossplatformFragment> {
    @Override
    public void onResult(OnboardingCrossplatformFragment fragment, ServiceScope scope) {
        fragment.analyticsInteractor = scope.getInstance(Analytics2.class);
    }
}
