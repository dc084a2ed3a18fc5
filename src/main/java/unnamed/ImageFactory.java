/*
 * Reads an image's pixel size from a content URI by decoding bounds only, then opens the URI again
 * to read the EXIF orientation. For rotated orientations it swaps width and height. getImageSize
 * logs failures and returns null, while readExif logs and rethrows them, so getImageSize's own
 * handlers catch the rethrown errors.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads image sizes and EXIF data from content URIs.
 */
public class ImageFactory {

    public static FsSize getImageSize(Context context, Uri imageUri) {
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(imageUri);

            if (is != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only decoding fills outWidth and outHeight without allocating pixels; a
                // stream that cannot be decoded leaves them below 1.
                options.inJustDecodeBounds = true;

                BitmapFactory.decodeStream(is, null, options);
                if (options.outWidth < 1 || options.outHeight < 1) {
                    Log.e("ImageFactory", "Failed to load size for image=" + imageUri);
                    return null;
                }

                // readExif opens its own stream, because the bounds decode has already consumed
                // this one.
                ExifReader exifReader = readExif(context, imageUri);
                // A missing orientation defaults to 0 and keeps the decoded order. Example: a
                // 4000x3000 image with orientation 6 returns 3000x4000.
                int orientation = exifReader.getInt("Orientation", 0);
                // EXIF orientations 6 and 8 are rotated by 90 and 270 degrees, so width and height swap
                if (orientation == 6 || orientation == 8) {
                    return new FsSize(options.outHeight, options.outWidth);
                } else {
                    return new FsSize(options.outWidth, options.outHeight);
                }
            }
        } catch (FileNotFoundException e) {
            Log.e("ImageFactory", "File " + imageUri + " is not found.", e);
        } catch (IOException e) {
            Log.e("ImageFactory", "Failed to extract EXIF orientation.", e);
        } finally {
            // Runs on every path, including the early null return.
            StreamUtils.closeQuietly(is);
        }
        // Reached when the resolver gives a null stream or one of the exceptions was caught.
        return null;
    }

    public static ExifReader readExif(Context context, Uri fileUri) throws IOException {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(fileUri);

            if (in == null) {
                throw new IOException("No input stream found for uri=" + fileUri);
            }

            // The finally block closes the stream once the reader is constructed, on success and
            // failure alike.
            return new ExifReader(in);
        } catch (FileNotFoundException e) {
            Log.e("ImageFactory", "File " + fileUri + " is not found.", e);
            // FileNotFoundException is caught first because it is a subclass of IOException; both
            // branches log and then rethrow.
            throw e;
        } catch (IOException e) {
            Log.e("ImageFactory", "Failed to extract EXIF orientation.", e);
            throw e;
        } finally {
            StreamUtils.closeQuietly(in);
        }
    }

}
