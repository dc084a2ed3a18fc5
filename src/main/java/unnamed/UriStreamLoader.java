/*
 * The subclass supplies two local fetchers: a content-resolver stream for Uris and an asset stream
 * for asset paths. The URL loader passed in goes to the base class, and Factory builds a new
 * loader from the registry each time build is called.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a stream for a Uri: local ones through the content resolver or the assets, web ones
 * through the URL loader.
 */
public class UriStreamLoader extends ModelLoaderBase<InputStream> implements FileModel<Uri> {
    public UriStreamLoader(Context context, ModelLoader<GlideUrl, InputStream> urlLoader) {
        super(context, urlLoader);
    }

    @Override
    public DataFetcher<InputStream> getUriFetcher(Context context, Uri uri) {
        // Each call makes a new fetcher for this Uri. openInputStream throws FileNotFoundException
        // when the content cannot be opened, and close closes the stream after use.
        return new LocalUriLoader<InputStream>(context, uri) {
            @Override
            public InputStream openDescriptor(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
                return contentResolver.openInputStream(uri);
            }

            @Override
            public void close(InputStream data) throws IOException {
                data.close();
            }
        };
    }

    @Override
    public DataFetcher<InputStream> getAssetFetcher(Context context, String path) {
        // Assets are read through the application context's AssetManager, whatever context was
        // passed in.
        return new AssetStreamOpener(context.getApplicationContext().getAssets(), path);
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        public ModelLoader<Uri, InputStream> build(Context context, ResourceRegistry registry) {
            // The web loader is taken from the registry under GlideUrl and InputStream, so Uris
            // with web schemes use whatever is registered there.
            return new UriStreamLoader(context, registry.getTranscoder(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
