package unnamed;

import android.graphics.Bitmap;

/**
 * An interface for a pool that allows users to reuse {@link Bitmap} objects.
 *
 * <p>In order to fetch an existing {@link Bitmap} from a pool, you need to give the
 * dimensions and {@link Bitmap.Config} of the {@link Bitmap} you
 * want to use, using {@link #getBitmap(int, int, Bitmap.Config)} or
 * {@link #getDirtyBitmap(int, int, Bitmap.Config)}.</p>
 */
public interface BitmapPool {

    /**
     * Offers the {@link Bitmap} to the pool and returns true if the Bitmap was
     * added to the pool.
     *
     * @param bitmap The Bitmap to add.
     */
    boolean offerBitmap(Bitmap bitmap);

    /**
     * Returns a {@link Bitmap} of the width, height and
     * {@link Bitmap.Config} given.
     *
     * @param width  The width of the desired {@link Bitmap}.
     * @param height The height of the desired {@link Bitmap}.
     * @param config The {@link Bitmap.Config} of the desired {@link Bitmap}
     */
    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    /**
     * Like {@link #getBitmap(int, int, Bitmap.Config)}, but the returned Bitmap may
     * still hold old contents.
     *
     * @param width  The width of the desired {@link Bitmap}.
     * @param height The height of the desired {@link Bitmap}.
     * @param config The {@link Bitmap.Config} of the desired {@link Bitmap}
     */
    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

    /**
     * Clears all {@link Bitmap}s from the pool.
     */
    void clearPool();

    /**
     * Trims the pool for the given memory level.
     */
    void trimMemory(int level);
}
