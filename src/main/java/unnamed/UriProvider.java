package unnamed;

/**
 * Marks a class that builds content URIs.
 */
public interface UriProvider {
}
