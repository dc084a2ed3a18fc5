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

	boolean isAutoRotationEnabled();

	boolean hasCamera();
}
