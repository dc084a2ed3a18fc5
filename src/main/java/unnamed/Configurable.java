package unnamed;

/**
 * Marker for a wrapper around the app's configurator.
 */
public interface Configurable {
}
