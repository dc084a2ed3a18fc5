/*
 * Decodes an InputStream into a pooled Bitmap resource. The downsampler decodes the stream at the
 * requested width and height with the configured format, and the result is wrapped with the same
 * BitmapPool.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.InputStream;

public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {

    public final Downsampler downsampler;

    public BitmapPool bitmapPool;

    public DecodeFormat decodeFormat;

    public String id;

    public StreamBitmapDecoder(BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        // Uses Downsampler.DEFAULT.
        this(Downsampler.DEFAULT, bitmapPool, decodeFormat);
    }

    @Override
    public String getId() {
        // The id is built on the first call and then cached, from the class prefix, the
        // downsampler's id and the format name; a later change to decodeFormat does not alter the
        // cached id.
        if (id == null) {
            id = "StreamBitmapDecoder.com.bumptech.glide.load.resource.bitmap" + downsampler.getId()
                    + decodeFormat.name();
        }
        return id;
    }

    public StreamBitmapDecoder(Downsampler downsampler, BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        this.downsampler = downsampler;
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;
    }

    @Override
    public Resource<Bitmap> decode(InputStream source, int width, int height) {
        Bitmap bitmap = downsampler.decode(source, bitmapPool, width, height, decodeFormat);
        return BitmapResource.obtain(bitmap, bitmapPool);
    }
}
