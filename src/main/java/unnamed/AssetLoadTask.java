/*
 * Opens a named asset, builds an AssetStreamInitializer from its stream and registers it through
 * ServiceInitializerProvider. The stream is closed whether building succeeds or fails, before
 * registration, so anything the initializer needs from it has to be read in its constructor.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p>Reads an {@link AssetStreamInitializer} from an asset file and registers it.</p>
 */
public final class AssetLoadTask extends ServiceInitializer {
    public final Context context;
    public final String fileName;

    public AssetLoadTask(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public void loadInitializer() {
        InputStream inputStream = null;
        AssetStreamInitializer initializer;
        try {
            inputStream = context.getAssets().open(fileName);
            initializer = new AssetStreamInitializer(inputStream);
        } catch (IOException e) {
            // A missing or unreadable asset becomes an IllegalStateException, and no initializer
            // is registered.
            throw new IllegalStateException(fileName + " missing from assets", e);
        } finally {
            if (inputStream != null) {
                try {
                    // A failure while closing is ignored, so registration still goes ahead.
                    inputStream.close();
                } catch (IOException ex) {}
            }
        }
        ServiceInitializerProvider.setInitializer(initializer);
    }
}
