/*
 * Builds an OnboardingAnalyticsFragment2 from a scope. do__2 passes the scope through if__3
 * unchanged, creates a fresh instance and lets the serializer fill it from the scope.
 */
package unnamed;

public final class ModelMapper implements RNa<OnboardingAnalyticsFragment2> {
    @Override
    public boolean do__3() {
        return false;
    }

    @Override
    public boolean if__2() {
        return false;
    }

    @Override
    public WNa if__3(WNa serviceScope) {
        return serviceScope;
    }

    public Serializer<OnboardingAnalyticsFragment2> serializer = new DefaultSerializer();

    @Override
    public OnboardingAnalyticsFragment2 do__2(WNa serviceScope) {
        if__3(serviceScope);
        OnboardingAnalyticsFragment2 instance = new OnboardingAnalyticsFragment2();
        // The scope must be a ServiceScope; any other WNa makes this cast throw
        // ClassCastException.
        this.serializer.onResult(instance, (ServiceScope) serviceScope);
        return instance;
    }
}
