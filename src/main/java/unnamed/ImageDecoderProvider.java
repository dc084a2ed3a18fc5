/*
 * Chooses between a GIF decoder and a bitmap decoder by peeking at the stream's first bytes, then
 * wraps the result in a ResourceHolder. A stream that starts with GIF8 is tried as an animation
 * first. If that gives nothing, or the data is not a GIF or has no stream, the bitmap decoder gets
 * it.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes data into a still bitmap, or into an animation when the stream is a GIF.
 */
public class ImageDecoderProvider implements ResourceDecoder<ImageStreamSource, ResourceHolder> {
    public final ResourceDecoder<ImageStreamSource, Bitmap> bitmapDecoder;
    public final ResourceDecoder<InputStream, GifDrawable> gifDecoder;
    public final BitmapPool bitmapPool;

    public ImageDecoderProvider(ResourceDecoder<ImageStreamSource, Bitmap> bitmapDecoder,
            ResourceDecoder<InputStream, GifDrawable> gifDecoder, BitmapPool bitmapPool) {
        this.bitmapDecoder = bitmapDecoder;
        this.gifDecoder = gifDecoder;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<ResourceHolder> decode(ImageStreamSource source, int width, int height) throws IOException {
        ImageStreamSource data = source;
        if (source.getStream() != null) {
            InputStream stream = new BufferedInputStream(source.getStream(), 64 * 1024);
            // The mark comes before the peek, so reset rewinds to the first byte and the chosen
            // decoder sees the whole stream.
            stream.mark(2048);
            byte[] header = new byte[4];
            int read = stream.read(header);
            stream.reset();
            // A short read of fewer than 4 bytes counts as not a GIF.
            if (read == 4 && header[0] == 'G' && header[1] == 'I' && header[2] == 'F' && header[3] == '8') {
                Resource<GifDrawable> gif = gifDecoder.decode(stream, width, height);
                if (gif != null) return new DrawableResource(new ResourceHolder(null, gif));
                stream.reset();
            }
            // The bitmap decoder has to read the buffered stream, because the buffer may already
            // hold bytes taken from the original.
            data = new ImageStreamSource(stream, source.getFileDescriptor());
        }
        Resource<Bitmap> bitmap = bitmapDecoder.decode(data, width, height);
        // null is returned when the bitmap decoder also produces nothing.
        return bitmap != null ? new DrawableResource(new ResourceHolder(bitmap, null)) : null;
    }

    @Override
    public String getId() {
        return "GifBitmapWrapperResourceDecoder.com.bumptech.glide.load.resource.gifbitmap";
    }
}
