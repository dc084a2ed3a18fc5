/*
 * Declares a writable destination that gathers bytes in a Buffer2 and exposes typed writes,
 * including big-endian short and int, UTF-8, and decimal or hex text. emitCompleteSegments and
 * flush control when gathered bytes are passed on. Buffer2 implements both as doing nothing, since
 * its bytes already stay in memory.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

/**
 * A sink that keeps a buffer, so small writes are cheap.
 */
public interface BufferSink extends WritableByteChannel {
    Buffer2 getBuffer();

    /**
     * By default buffer() returns the same Buffer2 that getBuffer gives.
     */
    default Buffer2 buffer() {
        return getBuffer();
    }

    Timeout timeout();

    /**
     * Passes on only complete segments, leaving a partly filled tail for later writes.
     */
    BufferSink emitCompleteSegments() throws IOException;

    void flush() throws IOException;

    BufferSink write(byte[] source) throws IOException;

    BufferSink write(byte[] source, int offset, int byteCount) throws IOException;

    @Override
    int write(ByteBuffer source) throws IOException;

    void writeSegment(Buffer2 source, long byteCount) throws IOException;

    BufferSink writeByteString(BufferSource byteString) throws IOException;

    /**
     * By default this routes to writeByteString, so an implementor only has to provide that one.
     */
    default BufferSink write(BufferSource byteString) throws IOException {
        return writeByteString(byteString);
    }

    BufferSink writeUtf8(String string) throws IOException;

    BufferSink writeByte(int b) throws IOException;

    BufferSink writeShort(int s) throws IOException;

    BufferSink writeInt(int i) throws IOException;

    BufferSink writeHexadecimalLong(long v) throws IOException;

    BufferSink writeDecimalLong(long v) throws IOException;
}
