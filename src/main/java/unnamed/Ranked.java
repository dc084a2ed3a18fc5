/*
 * Exposes the raw Comparable key that callers order items by.
 */
package unnamed;

/**
 * An item that sorts by its key.
 */
public interface Ranked {
    Comparable getSortKey();
}
