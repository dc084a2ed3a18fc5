/*
 * Decodes an InputStream into a ResourceHolder. It wraps the stream in an ImageStreamSource with a
 * null second argument and passes it, with the requested size, to the wrapped decoder, whose id it
 * reports as its own.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class StreamGifLoader implements ResourceDecoder<InputStream, ResourceHolder> {
    public final ResourceDecoder<ImageStreamSource, ResourceHolder> loader;

    public StreamGifLoader(ResourceDecoder<ImageStreamSource,
            ResourceHolder> gifDecoderFactory) {
        this.loader = gifDecoderFactory;
    }

    @Override
    public String getId() {
        return this.loader.getId();
    }

    @Override
    public Resource<ResourceHolder> decode(InputStream source, int width, int height) throws IOException {
        return this.loader.decode(new ImageStreamSource(source, null), width, height);
    }
}
