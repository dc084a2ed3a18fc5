package unnamed;

/**
 * Marker for a holder of the app's configurator.
 */
public interface ConfiguratorHost {
}
