/*
 * Predicate on a Uri that accepts only file-scheme URIs, with the untyped invoke casting to Uri
 * and delegating.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

public final class LocalFileFilter extends FunctionBase implements Function1 {
    public static final LocalFileFilter INSTANCE = new LocalFileFilter();

    public LocalFileFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Uri) obj);
    }

    // A "file" URI counts only when it carries a non-blank path.
    public final boolean invoke(Uri uri) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        if (Intrinsics.areEqual(ContentResolver.SCHEME_FILE, uri.getScheme())) {
            String path = uri.getPath();
            return path != null && !StringsKt.isBlank(path);
        }
        return false;
    }
}
