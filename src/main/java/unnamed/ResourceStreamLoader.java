/*
 * Turns resource ids into android.resource Uris and passes them, with width and height, to the Uri
 * stream loader taken from the registry.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.InputStream;

/**
 * Loads an app resource, given by its id, through the Uri loader.
 */
public class ResourceStreamLoader implements FileModel<Integer> {
    public final ModelLoader<Uri, InputStream> uriLoader;
    public final Resources resources;

    public ResourceStreamLoader(Context context, ModelLoader<Uri, InputStream> uriLoader) {
        this.resources = context.getResources();
        this.uriLoader = uriLoader;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(Integer model, int width, int height) {
        Uri uri;
        try {
            uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(model)
                    + '/' + resources.getResourceTypeName(model) + '/' + resources.getResourceEntryName(model));
        } catch (Resources.NotFoundException e) {
            android.util.Log.w("ResourceLoader", "Received invalid resource id: " + model, e);
            // The caller gets null for an id that the resources do not know, after a warning in
            // the log.
            return null;
        }
        return uriLoader.getResourceFetcher(uri, width, height);
    }

    public static class Factory implements ModelLoaderFactory<Integer, InputStream> {
        @Override
        public ModelLoader<Integer, InputStream> build(Context context, ResourceRegistry registry) {
            // The Uri-to-stream loader comes from the registry's getTranscoder, so this loader
            // depends on one being registered for Uri and InputStream.
            return new ResourceStreamLoader(context, registry.getTranscoder(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
