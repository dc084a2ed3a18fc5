package unnamed;

/**
 * Reports whether the feature is enabled and whether it is connected.
 */
public interface DevicePropertiesInteractor {

	boolean isEnabled();

	boolean isConnected();
}
