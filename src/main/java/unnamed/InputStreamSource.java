package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads from an InputStream into the tail segment of a sink, checking the timeout before each
 * read.
 */
public final class InputStreamSource implements THa {
    public final VHa timeout;
    public final InputStream stream;
    public InputStreamSource(VHa timeout, InputStream stream) {

        super();
        this.timeout = timeout;
        this.stream = stream;
    }

    @Override
    public long do__2(yHa sink, long byteCount) throws IOException {
        try {
            if (byteCount < 0L) {
                StringBuilder message = new StringBuilder();
                message.append("byteCount < 0: ").append(byteCount);
                throw new IllegalArgumentException(message.toString());
            } else if (byteCount == 0L) {
                return 0L;
            } else {
                this.timeout.e();
                PHa tail = sink.b(1);
                // A read never goes past the 8192-byte segment; with tail.c at 8000 and byteCount
                // 500, at most 192 bytes are read.
                int maxToCopy = (int)Math.min(byteCount, (long)(8192 - tail.c));
                int bytesRead = stream.read(tail.a, tail.c, maxToCopy);
                if (bytesRead == -1) {
                    // End of stream gives -1 and leaves the sink as it was.
                    return -1L;
                } else {
                    tail.c += bytesRead;
                    // Segment position and sink size both grow by the bytes read so the two stay
                    // in step.
                    sink.c = sink.c + (long)bytesRead;
                    return (long)bytesRead;
                }
            }
        } catch (AssertionError error) {
            // AssertionErrors that KHa.if__4 accepts are turned into IOException; any others are
            // rethrown unchanged.
            if (KHa.if__4(error)) {
                throw new IOException(error);
            } else {
                throw error;
            }
        }
    }

    @Override
    public VHa new_() {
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
