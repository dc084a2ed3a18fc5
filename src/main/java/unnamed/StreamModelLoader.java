/*
 * File models are handed on to the wrapped Uri loader with width and height unchanged; this class
 * adds no fetching of its own.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

/**
 * Loads a file by loading its file:// Uri with the given Uri loader.
 */
public class StreamModelLoader<T> implements ModelLoader<File, T> {
    public final ModelLoader<Uri, T> uriLoader;

    public StreamModelLoader(ModelLoader<Uri, T> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public DataFetcher<T> getResourceFetcher(File model, int width, int height) {
        return uriLoader.getResourceFetcher(Uri.fromFile(model), width, height);
    }
}
