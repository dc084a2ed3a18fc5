/*
 * A ReadableSource that only returns the media type, length and BufferedSource it was built with,
 * and never computes any of them.
 */
package unnamed;

/**
 * A response body over a source whose type and length are known up front.
 */
public final class SimpleReadableSource extends ReadableSource {
    public final MediaType mediaType;
    public final long length;
    public final BufferedSource source;

    public SimpleReadableSource(MediaType mediaType, long length, BufferedSource source) {
        this.mediaType = mediaType;
        this.length = length;
        this.source = source;
    }

    @Override
    public MediaType getMediaType() {
        return mediaType;
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public BufferedSource getSource() {
        return source;
    }
}
