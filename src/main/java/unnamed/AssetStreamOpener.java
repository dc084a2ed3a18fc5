/*
 * Plugs raw InputStream handling into AssetOpener: open reads the asset at a path through the
 * AssetManager, and close closes the stream that open returned.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamOpener extends AssetOpener<InputStream> {

    public AssetStreamOpener(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public InputStream open(AssetManager assetManager, String path) throws IOException {
        return assetManager.open(path);
    }

    @Override
    public void close(InputStream data) throws IOException {
        data.close();
    }
}
