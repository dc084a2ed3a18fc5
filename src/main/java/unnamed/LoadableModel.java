package unnamed;

/**
 * A model that is its own data, so loading it only hands it on.
 */
public interface LoadableModel {
    /** Identifies the model for caching. */
    Object getKey();
}
