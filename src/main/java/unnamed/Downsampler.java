/*
 * Two passes over one stream: first only the bounds are read, then the stream is reset and decoded
 * with the sample size that the chosen strategy computes from those bounds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an image stream into a bitmap, sampled down by a power of two towards the requested
 * size: AT_LEAST keeps both sides at least that large, AT_MOST at most that large, NONE keeps the
 * full size.
 */
public abstract class Downsampler {
    public static final Downsampler AT_LEAST = new Downsampler() {
        @Override
        public int getSampleSize(int inWidth, int inHeight, int outWidth, int outHeight) {
            // Integer division floors each ratio and the smaller one wins, so neither side drops
            // below the target: 4000x3000 to 1000x1000 gives min(3, 4) = 3, which decode rounds
            // down to 2.
            return Math.min(inHeight / outHeight, inWidth / outWidth);
        }

        @Override
        public String getId() {
            return "AT_LEAST.com.bumptech.glide.load.data.bitmap";
        }
    };

    public static final Downsampler AT_MOST = new Downsampler() {
        @Override
        public int getSampleSize(int inWidth, int inHeight, int outWidth, int outHeight) {
            // Rounds the larger ratio up, then to a power of two, so both sides fit: 3000x2500 to
            // 1000x1000 gives ceil(3.0) = 3, highestOneBit 2, and since 2 < 3 it doubles to 4,
            // giving 750x625.
            int maxIntegerFactor = (int) Math.ceil(Math.max(inHeight / (float) outHeight, inWidth / (float) outWidth));
            int lesserOrEqualSampleSize = Math.max(1, Integer.highestOneBit(maxIntegerFactor));
            return lesserOrEqualSampleSize << (lesserOrEqualSampleSize < maxIntegerFactor ? 1 : 0);
        }

        @Override
        public String getId() {
            return "AT_MOST.com.bumptech.glide.load.data.bitmap";
        }
    };

    public static final Downsampler NONE = new Downsampler() {
        @Override
        public int getSampleSize(int inWidth, int inHeight, int outWidth, int outHeight) {
            // Any factor of 1 or less makes decode use full size.
            return 0;
        }

        @Override
        public String getId() {
            return "NONE.com.bumptech.glide.load.data.bitmap";
        }
    };

    public static final Downsampler DEFAULT = AT_LEAST;

    public abstract int getSampleSize(int inWidth, int inHeight, int outWidth, int outHeight);

    public abstract String getId();

    /** Decodes is at outWidth by outHeight or Target.SIZE_ORIGINAL; null if it is not an image. */
    public Bitmap decode(InputStream is, BitmapPool pool, int outWidth, int outHeight, DecodeFormat decodeFormat) {
        InputStream in = is.markSupported() ? is : new BufferedInputStream(is, 64 * 1024);
        // The mark must cover every byte the bounds pass reads; if that pass reads further, reset
        // fails and decode returns null.
        in.mark(5 * 1024 * 1024);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        try {
            in.reset();
        } catch (IOException e) {
            // The header was larger than the mark: the stream cannot be read again.
            android.util.Log.w("Downsampler", "Exception loading inDecodeBounds", e);
            return null;
        }
        int inWidth = options.outWidth;
        int inHeight = options.outHeight;
        // BitmapFactory leaves width or height at -1 when it cannot read the data, which ends the
        // load with null.
        if (inWidth <= 0 || inHeight <= 0) return null;
        int targetWidth = outWidth == Target.SIZE_ORIGINAL ? inWidth : outWidth;
        int targetHeight = outHeight == Target.SIZE_ORIGINAL ? inHeight : outHeight;
        int factor = getSampleSize(inWidth, inHeight, targetWidth, targetHeight);
        options.inJustDecodeBounds = false;
        // Rounds down to a power of two, for example 3 to 2 or 6 to 4.
        options.inSampleSize = factor <= 1 ? 1 : Integer.highestOneBit(factor);
        // JPEGs have no alpha, so RGB_565 loses nothing visible there when it is preferred.
        options.inPreferredConfig = decodeFormat == DecodeFormat.PREFER_RGB_565 && "image/jpeg".equals(options.outMimeType)
                ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeStream(in, null, options);
    }
}
