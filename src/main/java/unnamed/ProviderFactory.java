/*
 * Binding that creates an OnboardingAnalyticsFragment and fills its dependencies from the scope
 * through a FieldInjector. It reports itself as neither available nor lazy, and wrap returns the
 * scope unchanged.
 */
package unnamed;

public final class ProviderFactory implements ServiceBinding<OnboardingAnalyticsFragment> {

    public Serializer<OnboardingAnalyticsFragment> injector = new FieldInjector();

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public OnboardingAnalyticsFragment create(final ServiceScope scope) {
        wrap(scope);
        OnboardingAnalyticsFragment instance = new OnboardingAnalyticsFragment();
        // Fields are set only after construction, so the fragment's constructor cannot use
        // injected values.
        injector.onResult(instance, scope);
        return instance;
    }

    @Override
    public ServiceScope wrap(final ServiceScope scope) {
        return scope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }
}
