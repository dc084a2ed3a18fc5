/*
 * Supplies assets as ParcelFileDescriptors: open gets one from the asset manager's file
 * descriptor, and close releases it when the base class cleans up.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Opens a file descriptor of a file in the app's assets.
 */
public class AssetFetcher extends AssetOpener<ParcelFileDescriptor> {
    public AssetFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public ParcelFileDescriptor open(AssetManager assetManager, String path) throws IOException {
        // openFd works only for assets stored uncompressed in the package.
        return assetManager.openFd(path).getParcelFileDescriptor();
    }

    @Override
    public void close(ParcelFileDescriptor data) throws IOException {
        data.close();
    }
}
