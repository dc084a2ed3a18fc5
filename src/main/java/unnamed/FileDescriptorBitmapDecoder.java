/*
 * Decodes a Bitmap from a ParcelFileDescriptor by passing the pool, target width and height, and
 * decode format to a VideoBitmapDecoder. The result is wrapped in a BitmapResource tied to the
 * same pool. The two-argument constructor supplies a new VideoBitmapDecoder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class FileDescriptorBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
    public final VideoBitmapDecoder downsampler;
    public final BitmapPool bitmapPool;
    public DecodeFormat decodeFormat;

    public FileDescriptorBitmapDecoder(BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        this(new VideoBitmapDecoder(), bitmapPool, decodeFormat);
    }

    public FileDescriptorBitmapDecoder(VideoBitmapDecoder downsampler, BitmapPool bitmapPool,
            DecodeFormat decodeFormat) {
        this.downsampler = downsampler;
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;
    }

    @Override
    public Resource<Bitmap> decode(ParcelFileDescriptor resource, int width, int height) throws IOException {
        Bitmap bitmap = downsampler.decode(resource, bitmapPool, width, height, decodeFormat);

        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override
    public String getId() {
        // A fixed string, so every instance reports the same id whatever its pool or decodeFormat.
        return "FileDescriptorBitmapDecoder.com.bumptech.glide.load.data.bitmap";
    }
}
