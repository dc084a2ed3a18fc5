/*
 * A ModelLoader whose getResourceFetcher always throws UnsupportedOperationException, so no
 * fetcher is produced for any model or size.
 */
package unnamed;

/**
 * Marks in the registry a model and data class pair that no factory can load.
 */
public class NullModelLoader implements ModelLoader<Object, Object> {
    @Override
    public DataFetcher<Object> getResourceFetcher(Object model, int width, int height) {
        throw new UnsupportedOperationException("This should never be called!");
    }
}
