/*
 * Loads bitmaps from content URIs through one lazily created, process-wide instance: it decodes
 * with a shared ImageRotator.Decoder, fixes orientation from the EXIF data in a second read of the
 * same URI, caches the last non-mutable result with its URI, and rotates on the way out. Every
 * static wrapper goes through getInstance, so they all share that cache and that decoder.
 * cancelLoad cancels the shared decoder, and the load paths catch the resulting
 * CancellationException and log it. Copies re-encoded at quality 100 go to two fixed temp files.
 * Their URIs stay in static fields until reset or deleteCopies deletes the files.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CancellationException;

public class BitmapLoader
{
    /**
     * Fixed target paths, so each new copy overwrites the previous file of the same kind.
     */
    public static final String galleryCopyPath = StorageUtils.getTempPhotosPath() + "/copy_pic_gallery.jpg";
    public static final String galleryCopyBackPath = StorageUtils.getTempPhotosPath() + "/copy_pic_gallery_back.jpg";
    public static BitmapLoader instance;
    /**
     * Set when a copy is written and cleared by deleteCopies, which deletes only files whose URI
     * is still recorded here.
     */
    public static Uri galleryCopyUri;
    public static Uri galleryCopyBackUri;
    public final Context context;
    public final ImageRotator.Decoder decoder;
    /**
     * The cache key for image. Both are set together in setImage2, and reset clears them.
     */
    public Uri imageUri;
    public Bitmap image;

    public BitmapLoader(final Context appContext)
    {
        this.context = appContext;
        this.decoder = new ImageRotator.Decoder();
    }

    /**
     * Cached path: unrotated, immutable, ARGB_8888, and null if decoding fails.
     */
    public static Bitmap getImage2(final Context context, final Uri imageUri)
    {
        Logger3.verbose("ImageTransferContext", "getImage(" + imageUri + ")");
        return getInstance(context).loadImage(imageUri, 0, Bitmap.Config.ARGB_8888, false, false);
    }

    /**
     * The cache always holds the rotation-0 bitmap, so asking twice with rotation 90 decodes once
     * and rotates the cached bitmap each time.
     */
    public static Bitmap getRotatedImage(final Context context, final Uri imageUri, final int rotation)
    {
        Logger3.verbose("ImageTransferContext", "getRotateImage(" + imageUri + ", " + rotation + ")");
        return getInstance(context).loadImage(imageUri, rotation, Bitmap.Config.ARGB_8888, false, false);
    }

    /**
     * Mutable loads skip the cache both ways: they always decode afresh and are never stored.
     */
    public static Bitmap getMutableImage2(final Context context, final Uri imageUri)
    {
        Logger3.verbose("ImageTransferContext", "getMutableImage(" + imageUri + ")");
        return getInstance(context).loadImage(imageUri, 0, Bitmap.Config.ARGB_8888, false, true);
    }

    public static void cleanup2(final Context context)
    {
        Logger3.verbose("ImageTransferContext", "cleanup()");
        getInstance(context).reset();
    }

    public static void cancelLoad(final Context context)
    {
        Logger3.verbose("ImageTransferContext", "cancelGetImage()");
        getInstance(context).decoder.cancel();
    }


    /**
     * Null before any successful non-mutable load and after cleanup2.
     */
    public static Bitmap getCachedBitmap(final Context nc)
    {
        return getInstance(nc).image;
    }

    /**
     * Decodes without EXIF correction and without touching the cache. The result is re-encoded at
     * quality 100 and written to the back or front copy path chosen by copyBack. Returns null if
     * decoding fails or is cancelled.
     */
    public static Uri loadToFile(final Context context, final Uri imageUri, final boolean copyBack)
    {
        try
        {
            final BitmapLoader instance = getInstance(context);
            final ImageRotator.Decoder.ContentSource source = new ImageRotator.Decoder.ContentSource(instance.context.getContentResolver(), imageUri);

            final ImageRotator.Decoder.Options options = new ImageRotator.Decoder.Options(Bitmap.Config.ARGB_8888);
            Bitmap bitmap = instance.decoder.decode(source, options);

            byte[] bytes = ImageRotator.Storage.compressToBytes(bitmap, 100);

            if (copyBack)
            {
                galleryCopyBackUri = saveBytes(bytes, galleryCopyBackPath);
                return galleryCopyBackUri;
            }
            else
            {
                galleryCopyUri = saveBytes(bytes, galleryCopyPath);
                return galleryCopyUri;
            }
        }
        catch (final ImageRotator.DecodeException e)
        {
            Logger3.warning("ImageTransferContext", "Failed to load image: " + imageUri, e);
        }
        catch (final CancellationException e)
        {
            Logger3.info("ImageTransferContext", "Image loading cancelled: " + imageUri, e);
        }

        return null;
    }


    /**
     * Only the first caller's context matters. Its application context is kept, so a short-lived
     * context passed in is never retained.
     */
    public static BitmapLoader getInstance(final Context context)
    {
        if (instance == null)
        {
            final Context appContext = context.getApplicationContext();
            instance = new BitmapLoader(appContext);
        }
        return instance;
    }

    public final synchronized void reset()
    {
        imageUri = null;
        recycleBitmap();
        deleteCopies();
    }

    /**
     * Recycles before dropping the reference, then asks the VM for a collection to release the
     * pixel memory sooner.
     */
    public final void recycleBitmap()
    {
        if (image != null)
        {
            image.recycle();
            image = null;
            System.gc();
        }
    }

    public final void deleteCopies()
    {
        if (galleryCopyUri != null)
        {
            ImageRotator.Storage.deleteFile(galleryCopyUri);
            galleryCopyUri = null;
        }

        if (galleryCopyBackUri != null)
        {
            ImageRotator.Storage.deleteFile(galleryCopyBackUri);
            galleryCopyBackUri = null;
        }
    }

    /**
     * Cache hit only when mutable is false and imageUri equals the cached URI. On any failure
     * image stays null, and that null is passed to ImageRotator.rotate.
     */
    public final synchronized Bitmap loadImage(final Uri imageUri, final int rotation, final Bitmap.Config config, final boolean resampling, final boolean mutable)
    {
        if (imageUri == null)
            throw new NullPointerException("imageUri is null");

        // A URI change or a mutable request forces a decode, so a caller's mutable bitmap is never
        // the shared cached instance.
        Bitmap image = mutable || !imageUri.equals(this.imageUri) ? null : this.image;
        if (image == null)
        {
            InputStream inputStream = null;
            try
            {
                final ImageRotator.Decoder.ContentSource source = new ImageRotator.Decoder.ContentSource(context.getContentResolver(), imageUri);
                final ImageRotator.Decoder.Options options = new ImageRotator.Decoder.Options(config);
                options.setMutable(mutable);
                image = decoder.decode(source, options);

                // A new stream is opened because the decoder read its own source. The corrector
                // needs the raw bytes to read the orientation tag.
                inputStream = context.getContentResolver().openInputStream(imageUri);
                final ExifBitmapCorrector corrector = new ExifBitmapCorrector(inputStream, image);
                image = corrector.correctOrientation();

                // Stores the orientation-corrected but unrotated bitmap, so later calls with any
                // rotation can reuse it.
                if (!mutable)
                    setImage2(imageUri, image);
            }
            catch (final ImageRotator.DecodeException e)
            {
                Logger3.warning("ImageTransferContext", "Failed to load image: " + imageUri, e);
            }
            catch (final IOException e)
            {
                Logger3.warning("ImageTransferContext", "Failed to load image: " + imageUri, e);
            }
            catch (final CancellationException e)
            {
                Logger3.info("ImageTransferContext", "Image loading cancelled: " + imageUri, e);
            }
            finally
            {
                CursorCloser.close(inputStream);
            }
        }
        return ImageRotator.rotate(image, rotation);
    }

    /**
     * Replaces the cached bitmap without recycling the old one. Both arguments must be non-null.
     */
    public final synchronized void setImage2(final Uri imageUri, final Bitmap image)
    {
        if (imageUri == null)
            throw new NullPointerException("imageUri is null");
        if (image == null)
            throw new NullPointerException("image is null");

        Logger3.debug("ImageTransferContext", "setImage(" + imageUri + ", " + image.getWidth() + "*" + image.getHeight() + ")");

        this.imageUri = imageUri;
        this.image = image;

        // For this authority the pixels are re-encoded into galleryCopyPath, a copy that
        // deleteCopies may delete. Any other URI is not a copy (a shared file is another app's).
        if (isGooglePhotosUri(imageUri))
            galleryCopyUri = saveCopy(image);
    }

    /**
     * Compares only the URI authority. A URI without an authority gives false.
     */
    public static boolean isGooglePhotosUri(Uri uri)
    {
        return "com.google.android.apps.photos.contentprovider".equals(uri.getAuthority());
    }

    public static Uri saveBytes(final byte[] bytes, final String path)
    {
        return ImageRotator.Storage.writeFile(bytes, path);
    }

    /**
     * Quality 100 JPEG-style compression via ImageRotator.Storage, written over galleryCopyPath.
     */
    public static Uri saveCopy(final Bitmap bitmap)
    {
        byte[] bytes = ImageRotator.Storage.compressToBytes(bitmap, 100);
        return saveBytes(bytes, galleryCopyPath);
    }

}
