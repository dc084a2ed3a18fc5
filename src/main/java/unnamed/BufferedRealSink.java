/*
 * Buffers writes in an in-memory Buffer2 and passes them on to a wrapped Sink. Each write method
 * appends to the buffer and then calls emitCompleteSegments, which forwards the byte count the
 * buffer reports as complete segments and leaves the rest buffered. flush forwards everything and
 * flushes the sink, and close forwards the rest and closes it. The closed flag is the shared
 * state: once close has run, the writes, emitCompleteSegments and flush throw
 * IllegalStateException, while repeated close calls return with no effect.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BufferedRealSink
        implements BufferSink {
    /**
     * Owned by this sink, yet getBuffer hands it out directly. Bytes written through it skip the
     * closed check and are forwarded only on the next emit, flush or close.
     */
    public final Buffer2 buffer = new Buffer2();
    /**
     * Set only in close, after the attempt to close the sink, and set even when writing or closing
     * failed.
     */
    public boolean closed;
    public final Sink sink;

    @Override
    public Buffer2 getBuffer() {
        return this.buffer;
    }

    @Override
    public boolean isOpen() {
        return closed == false;
    }

    @Override
    public Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public String toString() {
        return "buffer(" + this.sink + ")";
    }

    /**
     * A null sink fails here rather than on the first write.
     */
    public BufferedRealSink(Sink sink) {
        if (sink == null) {
            throw new NullPointerException("sink == null");
        }
        this.sink = sink;
    }

    @Override
    public BufferSink emitCompleteSegments()
            throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        long l = this.buffer.completeSegmentByteCount();
        // With a count of 0 the sink is not called at all.
        if (l > 0L) {
            this.sink.write(this.buffer, l);
        }
        return this;
    }

    @Override
    public void flush()
            throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        Buffer2 current = this.buffer;
        long l = current.size;
        if (l > 0L) {
            this.sink.write(current, l);
        }
        // The sink is flushed even when nothing was buffered.
        this.sink.flush();
    }

    @Override
    public BufferSink write(byte[] source)
            throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendBytes(source);
        return emitCompleteSegments();
    }

    @Override
    public BufferSink write(byte[] source, int offset, int byteCount)
            throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendBytesRange(source, offset, byteCount);
        return emitCompleteSegments();
    }

    @Override
    public int write(ByteBuffer source)
            throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Returns the count that Buffer2.write read from source, not the count forwarded, and
        // ignores the result of emitCompleteSegments.
        int i = this.buffer.write(source);
        emitCompleteSegments();
        return i;
    }

    @Override
    public void writeSegment(Buffer2 source, long byteCount)
            throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeSegment(source, byteCount);
        // Returns nothing, unlike the other writes, so it cannot be chained.
        emitCompleteSegments();
    }

    @Override
    public BufferSink writeByteString(BufferSource byteString)
            throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendByteString(byteString);
        return emitCompleteSegments();
    }

    @Override
    public BufferSink writeUtf8(String string)
            throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendUtf8(string);
        return emitCompleteSegments();
    }

    @Override
    public BufferSink writeByte(int b)
            throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendByte(b);
        return emitCompleteSegments();
    }

    @Override
    public BufferSink writeShort(int s)
            throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendShort(s);
        return emitCompleteSegments();
    }

    @Override
    public BufferSink writeInt(int i)
            throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendInt(i);
        return emitCompleteSegments();
    }

    @Override
    public BufferSink writeHexadecimalLong(long v)
            throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendHexadecimalLong(v);
        return emitCompleteSegments();
    }

    @Override
    public BufferSink writeDecimalLong(long v)
            throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendDecimalLong(v);
        return emitCompleteSegments();
    }

    // Writes out what is still buffered, then closes the sink; the first failure is rethrown.
    @Override
    public void close()
            throws IOException {
        if (this.closed) {
            return;
        }
        Throwable thrown;
        try {
            if (this.buffer.size > 0L) {
                this.sink.write(this.buffer, this.buffer.size);
            }
            thrown = null;
        }
        catch (Throwable e) {
            thrown = e;
        }
        try {
            // Runs even when the buffered write threw, so the sink is closed either way.
            this.sink.close();
        }
        catch (Throwable e) {
            if (thrown == null) {
                thrown = e;
            }
        }
        // Set before rethrowing, so a retried close returns at once instead of writing or closing
        // again.
        this.closed = true;
        if (thrown != null) {
            Util.rethrow(thrown);
            // Tells the compiler that this branch never falls through.
            throw null;
        }
    }
}
