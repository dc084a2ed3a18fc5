package unnamed;

/**
 * Marker that joins a source with release, so holders must release it when done.
 */
public interface EventSource<T> extends Source<T>, Releasable {
}
