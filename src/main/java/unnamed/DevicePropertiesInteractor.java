package unnamed;

/**
 * Reports whether the feature is enabled and whether it is connected.
 */
public interface DevicePropertiesInteractor {

	boolean isEnabled();

	boolean isConnected();

	/** The onboarding's name of isEnabled. */
	default boolean isTablet() {
		return isEnabled();
	}

	/** The onboarding's names of isConnected: the analytics choice is offered on handsets. */
	default boolean isAnalyticsAvailable() {
		return isConnected();
	}

	default boolean shouldShowAnalytics() {
		return isConnected();
	}

	boolean isAutoRotationEnabled();

	boolean hasCamera();
}
