/*
 * Loads a ParcelFileDescriptor from a String by delegating to a Uri loader. The nested factory
 * supplies that Uri loader from the registry.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public class UriFileDescriptorLoader extends UriStringLoader<ParcelFileDescriptor> implements UriModelLoader<String> {
    public UriFileDescriptorLoader(ModelLoader<Uri, ParcelFileDescriptor> uriDescriptorLoader) {
        super(uriDescriptorLoader);
    }

    /**
     * Registers String-to-descriptor loading; each build call creates a new loader.
     */
    public static class UriStringFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {

        @Override
        public ModelLoader<String, ParcelFileDescriptor> build(Context context, ResourceRegistry multiFactory) {

            // The Uri-to-descriptor loader comes from the registry lookup and becomes the
            // delegate.
            UriFileDescriptorLoader uriFileDescriptorLoader = new UriFileDescriptorLoader(multiFactory.getTranscoder(Uri.class, ParcelFileDescriptor.class));

            return uriFileDescriptorLoader;

        }

        /**
         * Empty body: the factory holds no state, so there is nothing to release.
         */
        @Override
        public void teardown () {

        }
    }
}
