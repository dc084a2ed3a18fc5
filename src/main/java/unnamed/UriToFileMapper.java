/*
 * A single shared function that converts a Uri to a File using the Uri's path component.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

public final class UriToFileMapper extends Lambda<File> implements Function1<Uri, File> {
    public static final UriToFileMapper INSTANCE = new UriToFileMapper();

    @Override
    public final File invoke(Uri uri) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        String path = uri.getPath();
        // A Uri without a path gives null here, which becomes a File with an empty path rather
        // than an exception.
        if (path == null) {
            path = "";
        }

        return new File(path);
    }

    public UriToFileMapper() {
        super(1);
    }
}
