/*
 * Decodes an ImageStreamSource by trying the stream decoder first. The file descriptor decoder
 * runs only when the stream is absent, fails, or decodes to null, and width and height go
 * unchanged to whichever decoder runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a bitmap from the stream of the data, or from its file descriptor when the stream gives
 * none (as for videos).
 */
public class ImageStreamFileDecoder implements ResourceDecoder<ImageStreamSource, Bitmap> {
    public final ResourceDecoder<InputStream, Bitmap> streamDecoder;
    public final ResourceDecoder<ParcelFileDescriptor, Bitmap> fileDescriptorDecoder;

    public ImageStreamFileDecoder(ResourceDecoder<InputStream, Bitmap> streamDecoder,
            ResourceDecoder<ParcelFileDescriptor, Bitmap> fileDescriptorDecoder) {
        this.streamDecoder = streamDecoder;
        this.fileDescriptorDecoder = fileDescriptorDecoder;
    }

    @Override
    public Resource<Bitmap> decode(ImageStreamSource source, int width, int height) throws IOException {
        Resource<Bitmap> result = null;
        if (source.getStream() != null) {
            try {
                result = streamDecoder.decode(source.getStream(), width, height);
            } catch (IOException e) {
                // A stream failure is swallowed only when a file descriptor is there to retry
                // with; otherwise the IOException reaches the caller.
                if (source.getFileDescriptor() == null) {
                    throw e;
                }
            }
        }
        // This is also reached after a swallowed failure; with neither input usable, null is
        // returned rather than an exception.
        if (result == null && source.getFileDescriptor() != null) {
            result = fileDescriptorDecoder.decode(source.getFileDescriptor(), width, height);
        }
        return result;
    }

    @Override
    public String getId() {
        // A fixed id, the same for every instance whatever decoders it wraps.
        return "ImageVideoBitmapDecoder.com.bumptech.glide.load.resource.bitmap";
    }
}
