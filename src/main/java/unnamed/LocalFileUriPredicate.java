/*
 * Decides whether a Uri points at a local file: the scheme must equal "file", the path must be
 * non-null, and GCa.super_ must return false for that path. do__3 adapts the test to untyped
 * callers by casting its argument.
 */
package unnamed;

import android.net.Uri;

public final class LocalFileUriPredicate extends kBa implements OAa {
    public static final LocalFileUriPredicate INSTANCE = new LocalFileUriPredicate();

    public LocalFileUriPredicate() {
        super(1);
    }

    @Override
    public Object do__3(Object o) {
        return isLocalFileUri((Uri) o);
    }

    public final boolean isLocalFileUri(Uri uri) {
        jBa.byte_(uri, "uri");
        String path;
        // The && chain stops at the first failed test, so path is assigned and checked only after
        // the scheme test passes.
        boolean z = jBa.throw_("file", uri.getScheme()) && (path = uri.getPath()) != null && !GCa.super_(path);
        return z;
    }
}
