package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * A wrapper ModelLoader that translates String model into a {@link android.net.Uri}
 * and delegates work to an underlying Uri ModelLoader.
 *
 * <p>
 * Strings that start with "/" or have no Uri scheme are treated as file paths.
 * </p>
 *
 * @param <T> The type of data returned by the delegate Uri ModelLoader to translate into a
 *            resource.
 */
public class UriStringLoader<T> implements ModelLoader<String, T> {

    public final ModelLoader<Uri, T> uriLoader;

    public UriStringLoader(ModelLoader<Uri, T> uriLoader) {
        this.uriLoader = uriLoader;
    }

    /**
     * Wraps the string as a path in a file Uri.
     */
    public static Uri toUri(String file) {
        return Uri.fromFile(new File(file));
    }

    @Override
    public DataFetcher<T> getResourceFetcher(String model, int width, int height) {
        // A null or empty model yields null, and the delegate loader is never called.
        if (TextUtils.isEmpty(model)) {
            return null;
        }
        Uri uri;
        if (model.startsWith("/")) {
            uri = toUri(model);
        } else {
            uri = Uri.parse(model);
            String scheme = uri.getScheme();
            if (scheme == null) {
                uri = toUri(model);
            }
        }
        return this.uriLoader.getResourceFetcher(uri, width, height);
    }
}
