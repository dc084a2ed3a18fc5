/*
 * Template for loading a single asset. loadData opens it through the subclass and keeps the
 * result, so that cleanup can close it later. The asset path doubles as the fetcher's id.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;

/**
 * Fetches the data of a file in the app's assets.
 */
public abstract class AssetOpener<T> implements DataFetcher<T> {
    public final String assetPath;
    public final AssetManager assetManager;
    public T data;

    public AssetOpener(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public T loadData(Priority priority) throws Exception {
        data = open(assetManager, assetPath);
        return data;
    }

    @Override
    public void cleanup() {
        // There is nothing to close when loadData never ran or when open returned null. Close
        // failures are logged at verbose level, not thrown.
        if (data == null) return;
        try {
            close(data);
        } catch (IOException e) {
            android.util.Log.v("AssetUriFetcher", "Failed to close data", e);
        }
    }

    @Override
    public String getId() {
        return assetPath;
    }

    @Override
    public void cancel() {
    }

    public abstract T open(AssetManager assetManager, String path) throws IOException;

    public abstract void close(T data) throws IOException;
}
