/*
 * Supplies data fetchers that open a ParcelFileDescriptor for a Uri: an asset path is read through
 * the application's AssetManager, and any other Uri goes through ParcelFileDescriptorLoader. The
 * nested factory builds the loader from the registry, and the base class receives the context and
 * the concrete loader.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

/**
 * A Uri {@link ModelLoader} that builds asset and Uri specific
 * {@link DataFetcher DataFetchers}.
 *
 */
public class AssetUriLoader extends ModelLoaderBase<ParcelFileDescriptor> implements UriModelLoader<Uri> {

    public static class FileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor> {

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(Context context, ResourceRegistry registry) {
            // The concrete loader is the registry's GlideUrl-to-ParcelFileDescriptor entry, handed
            // on unchanged to the base class.
            return new AssetUriLoader(context, registry.getTranscoder(GlideUrl.class, ParcelFileDescriptor.class));
        }

        /**
         * The factory holds no state, so there is nothing to release.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public AssetUriLoader(Context context, ModelLoader<GlideUrl, ParcelFileDescriptor> concreteLoader) {
        super(context, concreteLoader);
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> getAssetFetcher(Context context, String assetPath) {
        // The application context's assets are used, so the fetcher does not keep the caller's
        // context.
        return new AssetFetcher(context.getApplicationContext().getAssets(), assetPath);
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> getUriFetcher(Context context, Uri uri) {
        return new ParcelFileDescriptorLoader(context, uri);
    }
}
