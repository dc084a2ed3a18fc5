/*
 * Static image helpers shared by capture and recognition: EXIF-aware rotation, downscaling to a
 * 320-pixel side, JPEG encoding, decoding from a content URI with cancellation, and writing or
 * deleting files. Storage is where bytes meet the disk; compress and saveToFile only forward to
 * it, and Cipher decodes stored bytes before handing them to the shared scaler.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CancellationException;

/**
 * Image helpers of the capture and recognition flow: decoding a picture from a content URI,
 * rotating, scaling, JPEG encoding and the image files kept on storage.
 */
public final class ImageRotator {

    /**
     * The only instance; jpegEncoder names the same object, so either field can be used.
     */
    public static final ImageRotator instance = new ImageRotator();
    public static final ImageRotator jpegEncoder = instance;
    /**
     * Shared scaler whose options cap the longer side at 320 pixels; Cipher's ENCRYPT mode scales
     * with it.
     */
    public static final Scaler scaler = new Scaler(new Scaler.Options(320));

    /** Thrown when a picture can't be read or decoded. */
    public static final class DecodeException extends Exception {
        /**
         * A null cause is passed when the stream was read but held no decodable picture.
         */
        public DecodeException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /** JPEG bytes of the bitmap at the given quality (0-100). */
    public byte[] compress(Bitmap bitmap, int quality) {
        return Storage.compressToBytes(bitmap, quality);
    }

    public Uri saveToFile(byte[] bytes, String path) {
        return Storage.writeFile(bytes, path);
    }

    /** Turns the bitmap clockwise by the degrees given; 0 (or a null bitmap) returns it as it is. */
    public static Bitmap rotate(Bitmap bitmap, int rotation) {
        // Any multiple of 360, negative ones too, returns the same bitmap object; every other
        // angle produces a new bitmap.
        if (bitmap == null || rotation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // createBitmap sizes the result to the turned bounds, so 90 or 270 swaps width and height;
        // filter true smooths the resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The bitmap turned upright by the EXIF orientation of the JPEG file at the path. */
    public static Bitmap rotate(String path, Bitmap bitmap) throws IOException {
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // Only the three plain turns are mapped: a missing tag, normal and the mirrored
        // orientations all give 0 and return the bitmap unchanged.
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        return rotate(bitmap, degrees);
    }

    /** JPEG bytes of the bitmap; null for a null bitmap. */
    public static byte[] toBytes(Bitmap bitmap) {
        // Quality is fixed at 85 here, unlike compress, which takes the caller's value.
        return bitmap == null ? null : Storage.compressToBytes(bitmap, 85);
    }

    /**
     * The pictures kept with a card: ENCRYPT makes the card's icon (scaled down by the scaler),
     * DECRYPT the full picture, both from stored JPEG bytes.
     */
    public static final class Cipher {
        public enum Mode { ENCRYPT, DECRYPT }

        public static final Mode ENCRYPT = Mode.ENCRYPT;
        public static final Mode DECRYPT = Mode.DECRYPT;

        public static Bitmap apply(byte[] bytes, Mode mode) {
            // decodeByteArray returns null for bytes it cannot decode, and scaleTo passes that
            // null through, so both modes then return null; a null array fails at bytes.length.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // ENCRYPT scales to the shared scaler's own options: a 1600×1200 picture comes back as
            // 320×240, while a 300×200 picture comes back at full size.
            return mode == Mode.ENCRYPT ? scaler.scaleTo(bitmap, scaler.options) : bitmap;
        }
    }

    /** The picture at the URI, turned upright by its EXIF orientation; null when it can't be read. */
    public static Bitmap loadBytes(Context context, Uri uri) {
        return BitmapLoader.getInstance(context).loadImage(uri, 0, Bitmap.Config.ARGB_8888, false, false);
    }

    /** Decodes pictures; a decode in progress can be cancelled from another thread. */
    public static final class Decoder {
        /**
         * Volatile, so a cancel from another thread is seen by the decoding thread.
         */
        private volatile boolean cancelled;

        /** Where a picture is read from. */
        public static final class ContentSource {
            public final ContentResolver resolver;
            public final Uri uri;

            public ContentSource(ContentResolver resolver, Uri uri) {
                this.resolver = resolver;
                this.uri = uri;
            }
        }

        /** How a picture is decoded. */
        public static final class Options {
            public final Bitmap.Config config;
            public boolean mutable;

            public Options(Bitmap.Config config) {
                this.config = config;
            }

            public void setMutable(boolean mutable) {
                this.mutable = mutable;
            }
        }

        public Bitmap decode(ContentSource source, Options options) throws DecodeException {
            // The flag is cleared at each start, so a cancel issued before decode begins has no
            // effect. It is read only after decodeStream returns, so a cancel during decoding
            // discards the finished bitmap and throws CancellationException.
            cancelled = false;
            BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
            factoryOptions.inPreferredConfig = options.config;
            factoryOptions.inMutable = options.mutable;
            Bitmap bitmap;
            // The stream is closed on every path; a read or resolver failure becomes a
            // DecodeException that carries the cause.
            try (InputStream stream = source.resolver.openInputStream(source.uri)) {
                bitmap = BitmapFactory.decodeStream(stream, null, factoryOptions);
            } catch (IOException | RuntimeException e) {
                throw new DecodeException("Can't read " + source.uri, e);
            }
            if (cancelled) {
                throw new CancellationException("Decoding cancelled: " + source.uri);
            }
            if (bitmap == null) {
                throw new DecodeException("Can't decode " + source.uri, null);
            }
            return bitmap;
        }

        public void cancel() {
            cancelled = true;
        }
    }

    /** Scales pictures down to fit a square of the options' size, keeping their proportions. */
    public static final class Scaler {
        public final Options options;

        public static final class Options {
            public final int maxSide;

            public Options(int maxSide) {
                this.maxSide = maxSide;
            }
        }

        public Scaler(Options options) {
            this.options = options;
        }

        public Bitmap scaleTo(Bitmap bitmap, Options options) {
            if (bitmap == null) {
                return null;
            }
            // Only the longer side is compared, so the result fits a maxSide square; a bitmap
            // already within it is returned as the same object.
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (side <= options.maxSide) {
                return bitmap;
            }
            // A 1280×960 bitmap with maxSide 320 has scale 0.25 and becomes 320×240. A 4000×2
            // strip gives 320 × round(0.16) = 0, which max raises to 1.
            float scale = (float) options.maxSide / side;
            return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
    }

    /** Image files on storage. */
    public static final class Storage {
        private Storage() {
        }

        /**
         * Quality runs from 0 to 100; the whole JPEG is held in memory as one array.
         */
        public static byte[] compressToBytes(Bitmap bitmap, int quality) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return out.toByteArray();
        }

        /** Writes the bytes to the path, making its folder; the file's URI, or null on failure. */
        public static Uri writeFile(byte[] bytes, String path) {
            File file = new File(path);
            File dir = file.getParentFile();
            // A bare file name has no parent, so no folder is made. If mkdirs fails, the
            // FileOutputStream fails next and the method returns null; an existing file at the
            // path is overwritten.
            if (dir != null) {
                //noinspection ResultOfMethodCallIgnored
                dir.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            } catch (IOException e) {
                Logger3.warning("ImageRotator", "Failed to write " + path, e);
                return null;
            }
            return Uri.fromFile(file);
        }

        /** Deletes the file of a file URI; other URIs are left alone. */
        public static void deleteFile(Uri uri) {
            // Only file URIs map to a path here, so content URIs and a null path are skipped; the
            // delete's result is ignored.
            if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
                //noinspection ResultOfMethodCallIgnored
                new File(uri.getPath()).delete();
            }
        }
    }
}
