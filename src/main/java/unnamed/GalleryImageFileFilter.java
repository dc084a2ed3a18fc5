/*
 * File filter that accepts a file only when the content resolver reports a PNG or JPEG MIME type
 * for the file's URI. It logs every decision.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;
import java.io.FileFilter;

public final class GalleryImageFileFilter implements FileFilter {

    public final ContentResolver resolver;
    /**
     * The resolved type must match one of these strings exactly, so a type such as image/gif makes
     * accept return false.
     */
    public static final String[] SUPPORTED_MIME_TYPES = new String[]{"image/png", "image/jpeg", "image/jpg"};
    @Deprecated
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    public boolean accept(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        Uri fileUri = Uri.fromFile(file);
        // The MIME type is looked up for a file URI built from the file, through the resolver
        // given to the constructor.
        String mimeType = MimeTypeLookup.getMimeType(this.resolver, fileUri);
        boolean result = ArraysKt.contains(SUPPORTED_MIME_TYPES, mimeType);
        String logSource = "GalleryImageFileFilter";
        StringBuilder sb = new StringBuilder();
        // Each call logs a line such as accept(/path/a.png) = true, so filtering a directory
        // produces one log line per file checked.
        sb.append("accept(").append(file).append(") = ").append(result);
        Logger3.log(logSource, sb.toString());
        return result;
    }

    public GalleryImageFileFilter(ContentResolver contentResolver) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        this.resolver = contentResolver;
    }

    private static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
