/*
 * Lists the modes that LazyFactory.create accepts for its first computation.
 */
package unnamed;

/**
 * How a lazy value guards its first computation.
 */
public enum LazyMode {
    SYNCHRONIZED
}
