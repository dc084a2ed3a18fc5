/*
 * Decompresses another Source lazily. The first read wraps it in a buffered stream and a
 * GZIPInputStream, and every later read goes through that same wrapper. Timeouts come from the
 * wrapped source.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * Reads the gzip-decompressed bytes of another source.
 */
public final class GzipSource implements Source {
    public final Source source;
    public Source inflated;

    public GzipSource(Source source) {
        this.source = source;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) throws IOException {
        if (inflated == null) {
            // The gzip header is read on the first read, not in the constructor.
            inflated = new InputStreamSource(Timeout.NONE, new GZIPInputStream(new RealBufferedSource(source).inputStream()));
        }
        return inflated.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public void close() throws IOException {
        // Before the first read only the original source exists, so it is closed directly.
        if (inflated != null) inflated.close();
        else source.close();
    }
}
