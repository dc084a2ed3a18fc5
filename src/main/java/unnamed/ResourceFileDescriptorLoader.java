/*
 * Adapts resource ids to the Uri file descriptor loader that the registry supplies. Each id
 * becomes an android.resource Uri, and the fetch is handed on with width and height unchanged.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import android.os.ParcelFileDescriptor;

/**
 * Loads an app resource, given by its id, through the Uri loader.
 */
public class ResourceFileDescriptorLoader implements UriModelLoader<Integer> {
    public final ModelLoader<Uri, ParcelFileDescriptor> uriLoader;
    public final Resources resources;

    public ResourceFileDescriptorLoader(Context context, ModelLoader<Uri, ParcelFileDescriptor> uriLoader) {
        this.resources = context.getResources();
        this.uriLoader = uriLoader;
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> getResourceFetcher(Integer model, int width, int height) {
        Uri uri;
        try {
            uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(model)
                    + '/' + resources.getResourceTypeName(model) + '/' + resources.getResourceEntryName(model));
        } catch (Resources.NotFoundException e) {
            android.util.Log.w("ResourceLoader", "Received invalid resource id: " + model, e);
            // An unknown id is logged and gives a null fetcher instead of an exception; a null
            // model fails earlier, when unboxing throws a NullPointerException that this catch
            // does not take.
            return null;
        }
        return uriLoader.getResourceFetcher(uri, width, height);
    }

    public static class Factory implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
        @Override
        public ModelLoader<Integer, ParcelFileDescriptor> build(Context context, ResourceRegistry registry) {
            // The registry's Uri-to-file-descriptor entry becomes the inner loader, so this loader
            // depends on one being registered.
            return new ResourceFileDescriptorLoader(context, registry.getTranscoder(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }
}
