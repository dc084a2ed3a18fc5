/*
 * Builds an OnboardingPresenter from six dependencies looked up in the given WNa scope by class
 * and passed to the constructor in lookup order. do__3 and if__2 return false and if__3 returns
 * the scope unchanged, so do__2 resolves straight from its argument.
 */
package unnamed;

public final class OnboardingPresenterFactory implements RNa<OnboardingPresenter> {

    @Override
    public boolean do__3() {
        return false;
    }

    @Override
    public boolean if__2() {
        return false;
    }

    @Override
    public WNa if__3(WNa scope) {
        return scope;
    }

    @Override
    public OnboardingPresenter do__2(WNa scope) {
        if__3(scope);
        final OnboardingSettings onboardingSettings = scope.do__2(OnboardingSettings.class);
        // Lookups match by class only; local names such as languageInteractor, router and
        // gdprPreferences need not match the looked-up types ItemRepository, ScreenNavigator3 and
        // ToggleControl.
        final ItemRepository languageInteractor = scope.do__2(ItemRepository.class);
        final DevicePropertiesInteractor devicePropertiesInteractor = scope.do__2(DevicePropertiesInteractor.class);
        final ScreenNavigator3 router = scope.do__2(ScreenNavigator3.class);
        final ToggleControl gdprPreferences = scope.do__2(ToggleControl.class);
        final AnalyticsInteractor analyticsInteractor = scope.do__2(AnalyticsInteractor.class);

        return new OnboardingPresenter(onboardingSettings, languageInteractor, devicePropertiesInteractor, router, gdprPreferences, analyticsInteractor);
    }
}
