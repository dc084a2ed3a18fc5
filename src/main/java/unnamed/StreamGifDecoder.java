/*
 * Turns an input stream into a GifDrawable wrapped in a Resource, using the platform Movie
 * decoder. The Resource reports the drawable's size, and recycling it stops the animation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Movie;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * Decodes an animated GIF stream.
 */
public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    public final Context context;
    public final BitmapPool bitmapPool;

    public StreamGifDecoder(Context context, BitmapPool bitmapPool) {
        // Only the application context is kept, so the decoder does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<GifDrawable> decode(InputStream source, int width, int height) {
        // A stream without mark support is wrapped in a BufferedInputStream before decoding. The
        // requested width and height play no part in the result.
        Movie movie = Movie.decodeStream(source.markSupported() ? source : new BufferedInputStream(source));
        // When the platform cannot decode the stream, the caller gets null instead of a Resource.
        if (movie == null) return null;
        final GifDrawable drawable = new GifDrawable(movie);
        return new Resource<GifDrawable>() {
            @Override
            public GifDrawable get() {
                return drawable;
            }

            @Override
            public int getSize() {
                return drawable.getSize();
            }

            @Override
            public void recycle() {
                drawable.stop();
            }
        };
    }

    @Override
    public String getId() {
        // A fixed id, the same for every instance.
        return "GifResourceDecoder.com.bumptech.glide.load.resource.gif";
    }
}
