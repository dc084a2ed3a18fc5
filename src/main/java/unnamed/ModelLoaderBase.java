/*
 * Dispatches a Uri by its scheme. Local schemes go to the subclass's two fetchers, and http or
 * https is wrapped as a GlideUrl for the delegate loader. Anything else gets null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/**
 * Loads Uris: local ones (files, content, app resources, assets) with a fetcher of its own, web
 * ones through the URL loader.
 */
public abstract class ModelLoaderBase<T> implements ModelLoader<Uri, T> {
    public static final String ASSET_PREFIX = "file:///android_asset/";

    public final Context context;
    public final ModelLoader<GlideUrl, T> urlLoader;

    public ModelLoaderBase(Context context, ModelLoader<GlideUrl, T> urlLoader) {
        this.context = context;
        this.urlLoader = urlLoader;
    }

    @Override
    public final DataFetcher<T> getResourceFetcher(Uri model, int width, int height) {
        String scheme = model.getScheme();
        if (ContentResolver.SCHEME_FILE.equals(scheme) || ContentResolver.SCHEME_CONTENT.equals(scheme)
                || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            String uri = model.toString();
            if (ContentResolver.SCHEME_FILE.equals(scheme) && uri.startsWith(ASSET_PREFIX)) {
                return getAssetFetcher(context, uri.substring(ASSET_PREFIX.length()));
            }
            return getUriFetcher(context, model);
        }
        // Without a url loader, web uris also fall through to null, the same result as an
        // unsupported scheme.
        if (urlLoader != null && ("http".equals(scheme) || "https".equals(scheme))) {
            return urlLoader.getResourceFetcher(new GlideUrl(model.toString()), width, height);
        }
        return null;
    }

    /**
     * Gets the file, content and android.resource uris that are not under the asset prefix.
     */
    public abstract DataFetcher<T> getUriFetcher(Context context, Uri uri);

    public abstract DataFetcher<T> getAssetFetcher(Context context, String path);
}
