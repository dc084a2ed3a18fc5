/*
 * A BitmapPool that stores nothing: offerBitmap always refuses with false, both getters always
 * return null so callers must create bitmaps themselves, and clearPool and trimMemory have nothing
 * to release.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A bitmap pool that keeps nothing: bitmaps offered to it are recycled, and none are handed out.
 */
public class NoBitmapPool implements BitmapPool {
    @Override
    public boolean offerBitmap(Bitmap bitmap) {
        return false;
    }

    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return null;
    }

    @Override
    public Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config) {
        return null;
    }

    @Override
    public void clearPool() {
    }

    @Override
    public void trimMemory(int level) {
    }
}
