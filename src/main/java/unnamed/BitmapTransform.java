/*
 * Scales a bitmap by one factor into another bitmap and draws it with dithering and filtering. The
 * target bitmap comes from the pool when the pool has a matching one, and is created otherwise.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Scales a bitmap to fit inside a size, keeping its aspect ratio.
 */
public final class BitmapTransform {
    /** toFit scaled so that it fits width by height; toFit itself if it already does exactly. */
    public static Bitmap transform(Bitmap toFit, BitmapPool pool, int width, int height) {
        if (toFit.getWidth() == width && toFit.getHeight() == height) return toFit;
        // Example: 200x100 into 100x100 gives min(0.5, 1.0) = 0.5, so 100x50. One factor on both
        // axes keeps the ratio, and a factor above 1 enlarges small bitmaps.
        float minPercentage = Math.min(width / (float) toFit.getWidth(), height / (float) toFit.getHeight());
        int targetWidth = Math.round(minPercentage * toFit.getWidth());
        int targetHeight = Math.round(minPercentage * toFit.getHeight());
        // Rounding can land on the original size, e.g. 100x50 into 100x80 scales by 1.0, so no
        // copy is made.
        if (toFit.getWidth() == targetWidth && toFit.getHeight() == targetHeight) return toFit;
        Bitmap.Config config = toFit.getConfig() != null ? toFit.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap toReuse = pool.getBitmap(targetWidth, targetHeight, config);
        if (toReuse == null) toReuse = Bitmap.createBitmap(targetWidth, targetHeight, config);
        Canvas canvas = new Canvas(toReuse);
        Matrix matrix = new Matrix();
        matrix.setScale(minPercentage, minPercentage);
        canvas.drawBitmap(toFit, matrix, new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG));
        return toReuse;
    }
}
