package unnamed;

/**
 * The key class that AppInitializer hands to the root scope's ScopedContextModule; one instance is
 * kept in the scope.
 */
public final class ContextKey {
}
