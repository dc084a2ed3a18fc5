/*
 * Model loader that reads a File as an InputStream, built on a Uri-to-InputStream loader given to
 * its base class. Its Factory fetches that loader from the registry for the Uri and InputStream
 * pair and has nothing to release on teardown.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

public class FileStreamLoader2 extends StreamModelLoader<InputStream> implements FileModel<File> {
    public FileStreamLoader2(ModelLoader<Uri, InputStream> uriLoader) {
        super(uriLoader);
    }

    public static class Factory implements ModelLoaderFactory<File, InputStream> {
        @Override
        public ModelLoader<File, InputStream> build(Context context, ResourceRegistry multiFactory) {
            return new FileStreamLoader2(multiFactory.getTranscoder(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {}
    }
}
