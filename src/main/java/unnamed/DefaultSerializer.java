/*
 * Fills the fragment's analytics and device-properties interactors by asking the given scope for
 * an instance of each class.
 */
package unnamed;

public final class DefaultSerializer implements Serializer<OnboardingAnalyticsFragment2> {
    @Override
    public void onResult(OnboardingAnalyticsFragment2 target, ServiceScope scope) {
        target.analyticsInteractor = scope.getInstance(Analytics2.class);
        target.devicePropertiesInteractor = scope.getInstance(DevicePropertiesInteractor.class);
    }
}
