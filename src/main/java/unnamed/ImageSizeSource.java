/*
 * Single source that measures an image's pixel width and height from a local file URI without
 * decoding the pixels. It rejects non-file schemes, missing files and empty files with an
 * IOException. Otherwise it reads only the bounds, logs the time taken and emits either the size
 * or an error.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class ImageSizeSource<T> implements SingleOnSubscribe<ImageSize> {
    @Override
    public final void subscribe(SingleEmitter2<ImageSize> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        Uri uri = this.request.getUri();
        long timeNs = System.nanoTime();
        // Only file URIs can be read straight from disk, so content or http URIs are reported as
        // errors.
        if ((!Intrinsics.areEqual((Object) "file", (Object) uri.getScheme())) && !emitter.isDisposed()) {
            emitter.onError(new IOException("Image(data=" + uri + ") is not a valid file"));
        } else {
            File file = new File(uri.getPath());
            if (!file.exists() && !emitter.isDisposed()) {
                emitter.onError(new IOException("File=" + file + " is not exists"));
            } else if ((file.length() < 1) && !emitter.isDisposed()) {
                emitter.onError(new IOException("File=" + file + " is empty"));
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight but
                // allocates no bitmap.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                // Elapsed time in nanoseconds; for 2,700,000 ns the log shows 2 ms because
                // toMillis truncates.
                long timeNs2 = System.nanoTime() - timeNs;
                String logSource = "ImagePredictRepositoryImpl";
                StringBuilder sb = new StringBuilder();
                sb.append("Image size = (").append(options.outWidth).append(", ").append(options.outHeight).append(") detected in ").append(timeNs2).append(" ns (").append(TimeUnit.NANOSECONDS.toMillis(timeNs2)).append(" ms) for ").append(uri);
                Logger3.log(logSource, sb.toString());
                if (!emitter.isDisposed()) {
                    // A failed decode leaves a dimension below 1, which becomes an error instead
                    // of a zero size.
                    if ((options.outWidth >= 1) && (options.outHeight >= 1))
                        emitter.onSuccess(new ImageSize(options.outWidth, options.outHeight));
                    else
                        emitter.onError(new IOException("Failed to load size for image=" + file));
                }
            }
        }
    }

    public ImageSizeSource(BucketImage request) {
        this.request = request;
    }

    public final BucketImage request;
}
