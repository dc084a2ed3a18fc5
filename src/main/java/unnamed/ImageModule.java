/*
 * applyOptions shapes the builder before the loader exists, and registerComponents then works on
 * the built loader.
 */
package unnamed;

import android.content.Context;

/**
 * Configures the image loader: named in the manifest as meta-data with the value "GlideModule".
 */
public interface ImageModule {
    void applyOptions(Context context, ImageLoaderBuilder builder);

    void registerComponents(Context context, ImageLoader imageLoader);
}
