/*
 * Pulls bytes from the underlying source into its own buffer in reads of up to 8192 bytes, and
 * serves byte, array and string reads from that buffer. request keeps filling until enough bytes
 * are present or the source ends. The whole-content reads ask for Long.MAX_VALUE, which drains the
 * source. Reads throw IllegalStateException after close.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads a source through a buffer, a segment at a time.
 */
public final class RealBufferedSource implements BufferedSource {
    public final Buffer2 buffer = new Buffer2();
    public final Source source;
    public boolean closed;

    public RealBufferedSource(Source source) {
        if (source == null) throw new NullPointerException("source == null");
        this.source = source;
    }

    @Override
    public Buffer2 buffer() {
        return buffer;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) throws IOException {
        if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        if (closed) throw new IllegalStateException("closed");
        // Refills only when the buffer is empty, so a read may return fewer than byteCount bytes.
        // -1 is returned only when both the buffer and the source are empty.
        if (buffer.size == 0) {
            long read = source.read(buffer, 8192);
            if (read == -1) return -1;
        }
        // For example, with 3000 bytes buffered and byteCount 8192, 3000 bytes move to sink.
        return buffer.read(sink, Math.min(byteCount, buffer.size));
    }

    @Override
    public boolean exhausted() throws IOException {
        if (closed) throw new IllegalStateException("closed");
        // A non-empty buffer gives false without touching the source. Otherwise one read attempt
        // decides, and any bytes it gets stay buffered.
        return buffer.exhausted() && source.read(buffer, 8192) == -1;
    }

    @Override
    public boolean request(long byteCount) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        // Loops because one read may add fewer than 8192 bytes. It returns false at end of stream
        // and leaves whatever was read in the buffer.
        while (buffer.size < byteCount) {
            if (source.read(buffer, 8192) == -1) return false;
        }
        return true;
    }

    @Override
    public byte readByte() throws IOException {
        if (!request(1)) throw new java.io.EOFException();
        return buffer.readByte();
    }

    @Override
    public byte[] readByteArray() throws IOException {
        // A false result is expected here, since the loop stops at end of stream with the whole
        // remainder buffered.
        request(Long.MAX_VALUE);
        return buffer.readByteArray();
    }

    @Override
    public String readString(Charset charset) throws IOException {
        request(Long.MAX_VALUE);
        return buffer.readString(charset);
    }

    @Override
    public InputStream inputStream() {
        return new SourceInputStream(this);
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public void close() throws IOException {
        // A second close does nothing, so the source is closed only once.
        if (closed) return;
        closed = true;
        source.close();
        buffer.clear();
    }

    @Override
    public String toString() {
        return "buffer(" + source + ")";
    }
}
