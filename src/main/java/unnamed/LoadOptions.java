package unnamed;

/**
 * The options of a request for drawables.
 */
public interface LoadOptions {
}
