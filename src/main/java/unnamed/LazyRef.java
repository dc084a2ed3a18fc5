/*
 * Minimal lazy-read interface that SynchronizedRef implements.
 */
package unnamed;

/**
 * A value computed on first use.
 */
public interface LazyRef<T> {
    T getValue();
}
