/*
 * Takes the GlideUrl-to-stream loader from the registry and passes it to UrlModelLoader. Factory
 * makes a new UrlStreamLoader each time build is called.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;
import java.net.URL;

/**
 * Opens a stream for a URL, through the web URL loader.
 */
public class UrlStreamLoader extends UrlModelLoader<InputStream> implements FileModel<URL> {
    public UrlStreamLoader(ModelLoader<GlideUrl, InputStream> delegate) {
        super(delegate);
    }

    public static class Factory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        public ModelLoader<URL, InputStream> build(Context context, ResourceRegistry registry) {
            // The registry must already hold a GlideUrl-to-InputStream entry, or this lookup
            // fails.
            return new UrlStreamLoader(registry.getTranscoder(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
