/*
 * Decodes a BucketImage's file into a Bitmap for a single-value emitter. The image URI must use
 * the file scheme and point at an existing, non-empty file; otherwise an IOException is emitted.
 * Check time and decode time are each measured with System.nanoTime and logged, and the bitmap is
 * decoded at the configured sample size in ARGB_8888.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class FileBitmapLoader<T> implements SingleOnSubscribe<Bitmap> {

    public final BucketImage source;
    public final int sampleSize;

    public FileBitmapLoader(BucketImage source, int sampleSize) {
        this.source = source;
        this.sampleSize = sampleSize;
    }

    @Override
    public final void subscribe(SingleEmitter2<Bitmap> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");

        Uri data = source.getUri();

        // Timing starts before the scheme check so the logged check cost includes it.
        long startChecks = System.nanoTime();

        // Only file URIs are accepted; content or any other scheme goes to the final error branch.
        if (Intrinsics.areEqual("file", data.getScheme())) {
            File file = new File(data.getPath());

            // Errors are sent only while the subscriber is still attached.
            if (!file.exists() && !emitter.isDisposed()) {
                emitter.onError(new IOException("File="+file+" is not exists"));
            } else if (file.length() < 1 && !emitter.isDisposed()) {
                emitter.onError(new IOException("File="+file+" is empty"));
            } else {
                long checksCostTime = System.nanoTime() - startChecks;
                Logger3.log("ImagePredictRepositoryImpl",
                        "Bitmap file checks passed in " + checksCostTime + " ns (" + TimeUnit.NANOSECONDS.toMillis(checksCostTime) + " ms) for " + data);

                long startLoad = System.nanoTime();

                BitmapFactory.Options options = new BitmapFactory.Options();
                // ARGB_8888 stores four bytes per pixel.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                // Each dimension is divided by the sample size: 4 turns a 4000x3000 image into
                // 1000x750, a sixteenth of the memory.
                options.inSampleSize = sampleSize;
                // False means full pixel data is decoded, not just the bounds.
                options.inJustDecodeBounds = false;

                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                long costTimeLoad = System.nanoTime() - startLoad;
                Bitmap bitmap1 = bitmap;

                Logger3.log("ImagePredictRepositoryImpl",
                        "Bitmap loaded in sample size = " + sampleSize + " (" + bitmap1.getWidth() + ", " + bitmap1.getHeight() + ") in " + costTimeLoad + " ns (" + TimeUnit.NANOSECONDS.toMillis(costTimeLoad) + " ms) for " + data);

                // Skips delivery if the subscriber left during the decode.
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(bitmap1);
                }
            }
        } else if (!emitter.isDisposed()) {
            emitter.onError(new IOException("Image(data=" + data + ") is not a valid file"));
        }
    }
}
