/*
 * Builds the image loader from the application context; the same non-keeping pool instance fills
 * both pool arguments.
 */
package unnamed;

import android.content.Context;

/**
 * Makes the image loader, with a pool that keeps nothing, a memory cache and the default decode
 * format.
 */
public class ImageLoaderBuilder {
    public final Context context;

    public ImageLoaderBuilder(Context context) {
        // The application context outlives any Activity, so the builder does not keep a screen
        // alive.
        this.context = context.getApplicationContext();
    }

    public ImageLoader build() {
        BitmapPool pool = new NoBitmapPool();
        return new ImageLoader(pool, new MemoryCache(), pool, context, DecodeFormat.DEFAULT);
    }
}
