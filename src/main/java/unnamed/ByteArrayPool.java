/*
 * Center-crop transformation: it scales the bitmap uniformly until it covers the requested size
 * and centers it, so the overflow on one axis is cut off. It then draws the result into a bitmap
 * of exactly that size, taken from the pool when the pool has one.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Center crop: scales a bitmap to cover the size, then crops the middle.
 */
public class ByteArrayPool extends BitmapTransformation {
    public ByteArrayPool(BitmapPool bitmapPool) {
        super(bitmapPool);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // An exact size match returns the input itself and takes no bitmap from the pool.
        if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) return toTransform;
        float scale;
        float dx = 0;
        float dy = 0;
        // Compares aspect ratios by cross-multiplying instead of dividing. Example: 400x200 into
        // 100x100 gives 400*100 > 100*200, so the source is wider; it scales by height (0.5) to
        // 200x100 and dx = (100 - 200) * 0.5 = -50 centers it.
        if (toTransform.getWidth() * outHeight > outWidth * toTransform.getHeight()) {
            scale = outHeight / (float) toTransform.getHeight();
            dx = (outWidth - toTransform.getWidth() * scale) * 0.5f;
        } else {
            scale = outWidth / (float) toTransform.getWidth();
            dy = (outHeight - toTransform.getHeight() * scale) * 0.5f;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Offsets are rounded to whole pixels: adding 0.5 and then truncating toward zero rounds
        // positive values, so 12.6 becomes 13.
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        // A bitmap whose config is unknown is drawn into an ARGB_8888 target.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.getBitmap(outWidth, outHeight, config);
        // The pool may return null; a new bitmap is created in that case.
        if (result == null) result = Bitmap.createBitmap(outWidth, outHeight, config);
        new Canvas(result).drawBitmap(toTransform, matrix, new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public String getId() {
        // A fixed id string that keys this transformation's results.
        return "CenterCrop.com.bumptech.glide.load.resource.bitmap";
    }
}
