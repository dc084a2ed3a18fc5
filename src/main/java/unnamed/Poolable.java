/*
 * Declares only recycle; what returning to the pool resets is up to each implementer.
 */
package unnamed;

/**
 * A key object that goes back to its pool once the map is done with it.
 */
public interface Poolable {
    void recycle();
}
