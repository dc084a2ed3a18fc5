/*
 * Wraps a non-null bitmap together with the pool it goes back to; its size is the bitmap's
 * allocation byte count.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A decoded bitmap that goes back to the pool when it is recycled.
 */
public class BitmapResource implements Resource<Bitmap> {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        // Both arguments are required here; obtain is the way to get null, instead of an
        // exception, for a null bitmap.
        if (bitmap == null) throw new NullPointerException("Bitmap must not be null");
        if (bitmapPool == null) throw new NullPointerException("BitmapPool must not be null");
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
    }

    /** The resource of bitmap, or null when nothing was decoded. */
    public static BitmapResource obtain(Bitmap bitmap, BitmapPool bitmapPool) {
        return bitmap == null ? null : new BitmapResource(bitmap, bitmapPool);
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        return bitmap.getAllocationByteCount();
    }

    @Override
    public void recycle() {
        // The pool gets the first claim; only a bitmap the pool refuses is recycled and its memory
        // freed.
        if (!bitmapPool.offerBitmap(bitmap)) {
            bitmap.recycle();
        }
    }
}
