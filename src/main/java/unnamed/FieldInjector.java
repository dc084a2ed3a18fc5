/*
 * Sets an OnboardingAnalyticsFragment's devicePropertiesInteractor to the instance the given scope
 * returns for that class.
 */
package unnamed;

public final class FieldInjector implements Serializer<OnboardingAnalyticsFragment> {
	@Override
	public void onResult(OnboardingAnalyticsFragment holder, ServiceScope scope) {
		holder.devicePropertiesInteractor = scope.getInstance(DevicePropertiesInteractor.class);
	}

}
