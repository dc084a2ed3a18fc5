/*
 * Callers pass the two flags, so a factory can return a different transition for each case.
 */
package unnamed;

/**
 * Gives the transition for a resource, by whether it came from the memory cache and whether it is
 * the first one shown.
 */
public interface TransitionFactory<R> {
    Transition3<R> create(boolean isFromMemoryCache, boolean isFirstResource);
}
