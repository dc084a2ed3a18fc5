/*
 * Exposes a Buffer2 as an InputStream by reading bytes out of the buffer. close does nothing, so
 * the buffer stays usable after the stream is closed.
 */
package unnamed;

import java.io.InputStream;

public class BufferInputStream extends InputStream {
    public final Buffer2 buffer;

    public BufferInputStream(Buffer2 buffer2) {
        this.buffer = buffer2;
    }

    @Override
    public int read() {
        Buffer2 buffer2 = this.buffer;
        if (buffer2.size > 0) {
            // Masking with 255 turns the signed byte into 0..255, so a stored byte of -1 reads as
            // 255 and is not mistaken for end of stream.
            return buffer2.readByte() & 255;
        }
        return -1;
    }

    @Override
    public int read(byte[] sink, int offset, int byteCount) {
        return this.buffer.read(sink, offset, byteCount);
    }

    @Override
    public int available() {
        // The long size is clamped to Integer.MAX_VALUE because available must return an int.
        return (int) Math.min(this.buffer.size, 2147483647L);
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return this.buffer + ".inputStream()";
    }
}
