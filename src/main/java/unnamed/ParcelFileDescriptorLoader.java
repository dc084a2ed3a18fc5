/*
 * Local URI loader that yields a ParcelFileDescriptor. openDescriptor opens the URI through the
 * content resolver as a read-only asset descriptor and hands back its underlying
 * ParcelFileDescriptor, and close releases that descriptor once the caller is done with it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ParcelFileDescriptorLoader extends LocalUriLoader<ParcelFileDescriptor> {

    public ParcelFileDescriptorLoader(Context context, Uri uri) {
        super(context, uri);
    }

    @Override
    public void close(ParcelFileDescriptor descriptor) throws IOException {
        descriptor.close();
    }

    @Override
    public ParcelFileDescriptor openDescriptor(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        final AssetFileDescriptor afd = contentResolver.openAssetFileDescriptor(uri, "r");
        return afd.getParcelFileDescriptor();
    }
}
