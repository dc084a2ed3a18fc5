/*
 * A Kotlin function object that turns a File into a Uri through FileProviderCompat, using the
 * context and authority fixed at construction; a null file fails the parameter check first.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class FileUriConverter extends Lambda<Uri> implements Function1<File, Uri> {
    public final Context $context;
    public final String $authority;

    public FileUriConverter(Context context, String authority) {
        super(1);
        this.$context = context;
        this.$authority = authority;
    }

    @Override
    public final Uri invoke(File file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        return FileProviderCompat.getUriForFile(this.$context, this.$authority, file);
    }
}
