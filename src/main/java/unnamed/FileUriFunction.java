/*
 * Singleton function reference that maps a File to a share Uri through
 * SharingFileProvider.getShareUri, while reporting the name, owner and signature of
 * getUriForFileExport.
 */
package unnamed;

import android.net.Uri;

import com.mitavik.mobile.bcr.share.SharingFileProvider;

import java.io.File;

public final class FileUriFunction extends FunctionReference implements Function1<File, Uri> {
    public static final FileUriFunction INSTANCE = new FileUriFunction();

    public FileUriFunction() {
        super(1);
    }

    @Override
    public final String getName() {
        return "getUriForFileExport";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SharingFileProvider.class);
    }

    @Override
    public final String getSignature() {
        return "getUriForFileExport(Ljava/io/File;)Landroid/net/Uri;";
    }

    @Override
    public final Uri invoke(File file) {
        // A null file fails this check before any Uri is built.
        Intrinsics.checkParameterIsNotNull(file, "p1");
        return SharingFileProvider.getShareUri(file);
    }
}
