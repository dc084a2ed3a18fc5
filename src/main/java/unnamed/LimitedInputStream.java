package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Provides functionality to limit the amount of data read from an underlying
 * {@link java.io.InputStream}.
 */
public class LimitedInputStream extends FilterInputStream {

    /**
     * The number of bytes that may still be read, or {@link Integer#MIN_VALUE} if no limit is set.
     */
    public int limit = Integer.MIN_VALUE;

    /**
     * Ctor.
     * <p/>
     * Remembers the given stream.
     *
     * @param inputStream the base stream
     */
    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
    }

    /**
     * Returns -1 once the limit is used up, the limit when it is set and smaller than desired,
     * otherwise desired. Example: limit 10, desired 25 gives 10. Integer.MIN_VALUE means no limit.
     */
    public final long clampToLimit(long desired) {
        // If already reached the limit, return EOF
        if (limit == 0) {
            return -1;
        }

        // If a limit is set and the desired amount of data exceeds it, set desired to the limit
        if (limit != Integer.MIN_VALUE && desired > limit) {
            return limit;
        }

        return desired;
    }

    /**
     * Reduces the internal limit by the given amount <code>n</code>.
     * <p/>
     * If no limit is set or <code>n</code> is -1, nothing happens.
     *
     * @param n amount to reduce the limit by
     */
    public final void consume(long n) {
        // Skips -1 because the wrapped stream returns -1 at end of stream, which must not raise
        // the remaining limit.
        if (limit != Integer.MIN_VALUE && n != -1) {
            limit -= n;
        }
    }

    /**
     * Returns the number of bytes available from the underlying stream, capped by the internal limit if one is set.
     *
     * @return the available bytes, at most the internal limit
     * @throws IOException on stream errors
     */
    @Override
    public int available() throws IOException {
        if (limit == Integer.MIN_VALUE) {
            return super.available();
        }

        int available = super.available();
        // Never reports more bytes than the limit still allows.
        return Math.min(limit, available);
    }

    /**
     * Marks the current position in the stream for later {@link LimitedInputStream#reset()}
     * and limits reading to <code>readlimit</code> bytes.
     *
     * @param readlimit the maximum limit of bytes that can be read
     * @see LimitedInputStream#reset()
     */
    @Override
    public void mark(int readlimit) {
        super.mark(readlimit);
        // Reads are capped at readlimit, so they stay within the range that reset() can rewind.
        limit = readlimit;
    }

    /**
     * Reads a byte from the underlying stream observing the internal limit.
     *
     * @return the read byte
     * @throws IOException on stream errors
     */
    @Override
    public int read() throws IOException {
        // Checked before reading, so a used-up limit gives -1 without touching the wrapped stream.
        if (clampToLimit(1) == -1) {
            return -1;
        }

        int result = super.read();
        consume(1);

        return result;
    }

    /**
     * Repositions this stream to the position it was at the time of {@link LimitedInputStream#mark(int)}.
     * <p/>
     * The internal limit is removed.
     *
     * @throws IOException on stream errors
     */
    @Override
    public void reset() throws IOException {
        super.reset();
        // After rewinding, reads are no longer capped.
        limit = Integer.MIN_VALUE;
    }

    /**
     * Skip <code>n</code> bytes at most the amount the internal limit can take from the stream.
     *
     * @param n number of bytes to skip
     * @return number of bytes skipped, or -1 on EOF
     * @throws IOException on stream errors
     */
    @Override
    public long skip(long n) throws IOException {
        // Returns -1 rather than 0 when the limit is used up.
        n = clampToLimit(n);
        if (n == -1) {
            return -1;
        }

        long skipped = super.skip(n);
        consume(skipped);

        return skipped;
    }

    /**
     * Reads <code>byteCount</code> bytes from the underlying stream observing the internal limit.
     *
     * @param buffer    the buffer to put the read bytes in
     * @param offset    the offset to start reading from the given buffer
     * @param byteCount the maximal number of bytes to read from the stream
     * @return number of bytes put into the buffer, or -1 on EOF
     * @throws IOException on stream errors
     */
    @Override
    public int read(byte[] buffer, int offset, int byteCount) throws IOException {
        // The int cast keeps the value because the result is byteCount, limit or -1, all within
        // int range.
        byteCount = (int) clampToLimit(byteCount);
        if (byteCount == -1) {
            return -1;
        }

        int read = super.read(buffer, offset, byteCount);
        consume(read);

        return read;
    }
}
