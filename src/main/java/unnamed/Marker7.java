package unnamed;

/**
 * Marks the observers that subscribe calls build from callbacks.
 */
public interface Marker7 {
}
