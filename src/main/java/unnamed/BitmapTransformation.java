/*
 * Checks the requested size, replaces SIZE_ORIGINAL with the bitmap's own dimension, and lets the
 * subclass produce the transformed bitmap using the shared pool.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A transformation of bitmaps to the target's size; the result goes into a pooled resource.
 */
public abstract class BitmapTransformation implements Transformer<Bitmap> {
    public final BitmapPool bitmapPool;

    public BitmapTransformation(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        // An invalid size throws before the bitmap is read.
        if (!ItemUtils.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: "
                    + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        Bitmap toTransform = resource.get();
        int targetWidth = outWidth == Target.SIZE_ORIGINAL ? toTransform.getWidth() : outWidth;
        int targetHeight = outHeight == Target.SIZE_ORIGINAL ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transform(bitmapPool, toTransform, targetWidth, targetHeight);
        // A subclass that returns the very same bitmap gets the original resource back. Any other
        // bitmap is wrapped in a new pooled resource, and a null result yields null from obtain.
        return toTransform.equals(transformed) ? resource : BitmapResource.obtain(transformed, bitmapPool);
    }

    public abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
