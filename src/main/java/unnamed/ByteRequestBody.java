/*
 * Request body over a slice of a byte array: contentLength reports byteCount, and writeTo sends
 * content from offset through offset + byteCount to the sink.
 */
package unnamed;

import java.io.IOException;

/**
 * A request body of byteCount bytes of content, from offset.
 */
public final class ByteRequestBody extends HttpPayload {
    public final MediaType contentType;
    public final int byteCount;
    public final byte[] content;
    public final int offset;

    public ByteRequestBody(MediaType contentType, int byteCount, byte[] content, int offset) {
        this.contentType = contentType;
        this.byteCount = byteCount;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return byteCount;
    }

    @Override
    public void writeTo(BufferSink sink) throws IOException {
        // The array is read when writeTo runs, not when the body is built, so changes made in
        // between are sent. Each call to writeTo writes the slice again.
        sink.write(content, offset, byteCount);
    }
}
