/*
 * Turns a decoded bitmap upright using the EXIF orientation read from the image's input stream,
 * logging timings along the way. correctOrientation parses the orientation, calls rotate for the
 * three rotated cases and then recycles the source bitmap. After a rotation, callers must stop
 * using the bitmap they passed in.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

public class ExifBitmapCorrector {
    public InputStream inputStream;
    public Bitmap bitmap;

    public ExifBitmapCorrector(InputStream inputStream, Bitmap bitmap) {
        this.inputStream = inputStream;
        this.bitmap = bitmap;
    }

    /**
     * Builds a new full-size bitmap with the rotation applied through a Matrix. The finally block
     * logs elapsed time even when createBitmap throws OutOfMemoryError.
     */
    public final Bitmap rotate(Bitmap bitmap, int i) throws OutOfMemoryError {
        long jUptimeMillis = SystemClock.uptimeMillis();
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postRotate(i);
            Log.i("ExifBitmap", "Bitmap width=" + width + "; height=" + height);
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        } finally {
            Log.i("ExifBitmap", "Bitmap rotated in " + (SystemClock.uptimeMillis() - jUptimeMillis) + "ms");
        }
    }

    public Bitmap correctOrientation() {
        long uptimeMillis = SystemClock.uptimeMillis();
        Bitmap result;
        // The source bitmap is recycled only when a rotated copy replaced it.
        Bitmap replaced = null;
        try {
            try {
                long parseStart = SystemClock.uptimeMillis();
                int orientation = new ImageHeaderParser(this.inputStream).getOrientation();
                Log.i("ExifBitmap", "EXIF orientation parsed in " + (SystemClock.uptimeMillis() - parseStart) + "ms");
                // EXIF values 3, 6 and 8 mean rotations of 180, 90 and 270 degrees. Any other
                // value, such as 1 for normal, returns the same bitmap unrecycled.
                if (orientation == 3) {
                    result = rotate(this.bitmap, 180);
                    replaced = this.bitmap;
                } else if (orientation == 6) {
                    result = rotate(this.bitmap, 90);
                    replaced = this.bitmap;
                } else if (orientation == 8) {
                    result = rotate(this.bitmap, 270);
                    replaced = this.bitmap;
                } else {
                    Log.i("ExifBitmap", "Exif orientation will not be changed.");
                    result = this.bitmap;
                }
            } catch (IOException e) {
                Log.e("ExifBitmap", "Input/output error", e);
                result = null;
            }
        } catch (Throwable e) {
            Log.i("ExifBitmap", "Compressed in " + (SystemClock.uptimeMillis() - uptimeMillis) + "ms");
            throw e;
        }
        if (replaced != null) {
            replaced.recycle();
        }
        Log.i("ExifBitmap", "Compressed in " + (SystemClock.uptimeMillis() - uptimeMillis) + "ms");
        return result;
    }
}
