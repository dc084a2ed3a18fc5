/*
 * Two static steps over card images. Each draws into a new ARGB_8888 bitmap, compresses it to JPEG
 * at quality 100 and writes it through ImageRotator.Storage under the storage root, so a later run
 * of the same step and side overwrites the file.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Pair;

/**
 * The image steps before recognition: cutting the card out of the photo along its four corners,
 * and the colour filter that makes a dull card's text stand out. Each result is saved over the
 * file of its step and side, and handed back with its URI.
 */
public final class ImageProcessor {

    private ImageProcessor() {
    }

    /** The colour-filtered copy of the image, saved as the colour filter file of the side. */
    public static Pair<Uri, Bitmap> prepareImage(Context context, Bitmap bitmap, boolean backImage) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Grey, then stretched contrast around the middle grey.
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 first turns each pixel into its weighted grey, so the contrast that follows
        // acts on a single grey value.
        matrix.setSaturation(0f);
        float contrast = 1.5f;
        // offset = 128 × (1 − 1.5) = −64, so each channel v becomes 1.5v − 64: 128 stays 128, 100
        // becomes 86, 200 becomes 236, and results beyond 0..255 are clamped; the last row leaves
        // alpha unchanged.
        float offset = 128f * (1f - contrast);
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0}));
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        Uri uri = ImageRotator.Storage.writeFile(ImageRotator.Storage.compressToBytes(result, 100),
                StorageUtils.getRootDir() + (backImage ? "/color_filter_back.jpg" : "/color_filter.jpg"));
        return new Pair<>(uri, result);
    }

    /**
     * The card cut out along the quad (corners A, B, C, D going round the card) and straightened
     * into a rectangle, saved as the crop file of the side.
     */
    public static Pair<Uri, Bitmap> processImage(Context context, Bitmap bitmap, CropFsQuad edges, boolean backImage)
            throws ImageProcessingException {
        PointQuad quad = edges.getQuad();
        float[] src = {
                quad.getPointA().x, quad.getPointA().y, quad.getPointB().x, quad.getPointB().y,
                quad.getPointC().x, quad.getPointC().y, quad.getPointD().x, quad.getPointD().y};
        // Width is the longer of the top edge A-B and the bottom edge D-C, and height the longer
        // of A-D and B-C. For example, A(10,10), B(110,20), C(120,220), D(0,200) give 100.5 and
        // 121.7, so width 122, and 190.3 and 200.2, so height 200.
        int width = Math.round(Math.max(distance(src, 0, 1), distance(src, 3, 2)));
        int height = Math.round(Math.max(distance(src, 0, 3), distance(src, 1, 2)));
        // A rounded side of 0 would make createBitmap throw, so it is rejected first.
        if (width < 1 || height < 1) {
            throw new ImageProcessingException("Empty crop area: " + quad);
        }
        float[] dst = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        // Maps A to (0,0), B to (width,0), C to (width,height) and D to (0,height); setPolyToPoly
        // returns false when no matrix fits those corners.
        if (!matrix.setPolyToPoly(src, 0, dst, 0, 4)) {
            throw new ImageProcessingException("The crop corners don't make a quadrangle: " + quad);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        Uri uri = ImageRotator.Storage.writeFile(ImageRotator.Storage.compressToBytes(result, 100),
                StorageUtils.getRootDir() + (backImage ? "/crop_back.jpg" : "/crop.jpg"));
        // writeFile returns null when the write fails, and here that becomes an exception.
        if (uri == null) {
            throw new ImageProcessingException("Can't save the cropped image");
        }
        return new Pair<>(uri, result);
    }

    /**
     * Point i sits at points[2i] and points[2i+1]; the result is the straight-line distance
     * between the two points.
     */
    private static float distance(float[] points, int from, int to) {
        return (float) Math.hypot(points[2 * to] - points[2 * from], points[2 * to + 1] - points[2 * from + 1]);
    }
}
