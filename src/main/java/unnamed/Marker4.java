package unnamed;

/**
 * Marker interface without methods.
 */
public interface Marker4 {
}
