/*
 * Read access to a lazily computed value, and whether it exists yet.
 */
package unnamed;

/**
 * A value computed on first use and kept.
 */
public interface Lazy<T> {
    T getValue();

    boolean isInitialized();
}
