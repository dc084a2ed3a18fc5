/*
 * Declares a fetch: loadData returns data at a priority, while cleanup, cancel and getId support
 * its lifecycle and caching.
 */
package unnamed;

/**
 * Fetches the data of one model, such as an InputStream, on a background thread.
 */
public interface DataFetcher<T> {
    T loadData(Priority priority) throws Exception;

    /** Releases what loadData opened. */
    void cleanup();

    /** A key unique to the data, for caching. */
    String getId();

    void cancel();
}
