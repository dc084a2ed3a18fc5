/*
 * Loads a ParcelFileDescriptor for a File by handing the work to a loader keyed by Uri. The
 * factory fetches that Uri-to-descriptor entry from the registry when it builds the loader.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

/**
 * Opens a file descriptor for a file, through the Uri loader.
 */
public class FileDescriptorLoader extends StreamModelLoader<ParcelFileDescriptor> implements UriModelLoader<File> {
    public FileDescriptorLoader(ModelLoader<Uri, ParcelFileDescriptor> uriLoader) {
        super(uriLoader);
    }

    public static class Factory implements ModelLoaderFactory<File, ParcelFileDescriptor> {
        @Override
        public ModelLoader<File, ParcelFileDescriptor> build(Context context, ResourceRegistry registry) {
            // Looked up on each build, so the registry must already hold the Uri-to-descriptor
            // entry by then.
            return new FileDescriptorLoader(registry.getTranscoder(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }
}
