package unnamed;

/**
 * Turns a model (a Uri, a file, a URL...) into a fetcher of the data an image is decoded from.
 */
public interface ModelLoader<T, Y> {
    /** The fetcher for model at the given size, or null if this loader cannot load it. */
    DataFetcher<Y> getResourceFetcher(T model, int width, int height);
}
