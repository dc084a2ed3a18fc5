/*
 * Base type for request bodies. The factories wrap a buffer source or a slice of a byte array, and
 * subclasses supply the media type and write their bytes to a sink. By default a body reports an
 * unknown length of -1 and is neither one-shot nor duplex.
 */
package unnamed;

import java.io.IOException;

public abstract class HttpPayload {
    
    public static HttpPayload createFromSource(MediaType type, BufferSource source) {
        return new FileRequestBody(type, source);
    }
    
    public static HttpPayload createFromBytes(MediaType contentType, final byte[] content) {
        return createFromBytesRange(contentType, content, 0, content.length);
    }
    
    /**
     * The slice is checked against content.length before the body is built; for example, a 10-byte
     * array with offset 2 and count 5 gives a 5-byte body starting at index 2.
     */
    public static HttpPayload createFromBytesRange(final MediaType contentType, final byte[] content, final int offset, final int byteCount) {
        if (content == null) {
            throw new NullPointerException("content == null");
        }
        Util.checkOffsetAndCount(content.length, offset, byteCount);
        return new ByteRequestBody(contentType, byteCount, content, offset);
    }
    
    public abstract MediaType contentType();
    
    public long contentLength() throws IOException {
        return -1L;
    }
    
    public abstract void writeTo(final BufferSink arg0) throws IOException;
    
    public boolean isOneShot() {
        return false;
    }
    
    public boolean isDuplex() {
        return false;
    }
}
