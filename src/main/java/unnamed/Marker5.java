package unnamed;

/**
 * Marks the threads that must not block.
 */
public interface Marker5 {
}
