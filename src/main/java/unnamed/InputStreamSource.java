/*
 * Adapts an InputStream to Source by reading straight into the sink buffer's tail segment. read
 * rejects negative counts and returns 0 for a zero count without touching the timeout or the
 * stream. Otherwise it checks the timeout, then makes one stream read capped by both byteCount and
 * the segment's free space. The segment limit and the sink size are advanced together by the bytes
 * read. close closes the stream, and timeout() returns the Timeout given at construction.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamSource implements Source {
    public final Timeout timeout;
    public final InputStream stream;
    public InputStreamSource(Timeout timeout, InputStream stream) {

        super();
        this.timeout = timeout;
        this.stream = stream;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) throws IOException {
        try {
            if (byteCount < 0L) {
                StringBuilder message = new StringBuilder();
                message.append("byteCount < 0: ").append(byteCount);
                throw new IllegalArgumentException(message.toString());
            } else if (byteCount == 0L) {
                return 0L;
            } else {
                this.timeout.throwIfReached();
                // The stream writes into this segment's data array starting at its limit.
                Segment tail = sink.writableSegment(1);
                // A read never goes past the 8192-byte segment; with tail.limit at 8000 and byteCount
                // 500, at most 192 bytes are read.
                int maxToCopy = (int)Math.min(byteCount, (long)(8192 - tail.limit));
                int bytesRead = stream.read(tail.data, tail.limit, maxToCopy);
                // End of stream is passed on as -1 and leaves the sink unchanged.
                if (bytesRead == -1) {
                    return -1L;
                } else {
                    tail.limit += bytesRead;
                    sink.size = sink.size + (long)bytesRead;
                    return (long)bytesRead;
                }
            }
        } catch (AssertionError error) {
            // AssertionErrors that Util.isAndroidGetsocknameError accepts are turned into IOException; any others are
            // rethrown unchanged.
            if (Util.isAndroidGetsocknameError(error)) {
                throw new IOException(error);
            } else {
                throw error;
            }
        }
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    @Override
    public String toString() {

        return "source("+stream+")";
    }

}
