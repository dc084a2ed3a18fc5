/*
 * A loader keyed by strings that reuses UriStringLoader. Its Factory builds it around what the
 * registry returns for Uri to InputStream, so string models reach the stream-opening Uri loader.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

/**
 * Opens a stream for a path or Uri given as a string.
 */
public class StringStreamLoader extends UriStringLoader<InputStream> implements FileModel<String> {
    public StringStreamLoader(ModelLoader<Uri, InputStream> uriLoader) {
        super(uriLoader);
    }

    public static class Factory implements ModelLoaderFactory<String, InputStream> {
        @Override
        public ModelLoader<String, InputStream> build(Context context, ResourceRegistry registry) {
            // The registry is asked again on each build, so every new loader gets its current Uri
            // loader.
            return new StringStreamLoader(registry.getTranscoder(Uri.class, InputStream.class));
        }

        /**
         * The factory holds nothing, so teardown has nothing to release.
         */
        @Override
        public void teardown() {
        }
    }
}
