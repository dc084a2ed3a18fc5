/*
 * Serves bytes that are already in memory as a data fetcher. Each loadData returns a fresh stream
 * over the same array, so cleanup and cancel have nothing to do, and getId returns the id given at
 * construction.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Fetches an image held in memory as a stream over its bytes.
 */
public class ByteArrayFetcher implements DataFetcher<InputStream> {
    public final byte[] bytes;
    public final String id;

    public ByteArrayFetcher(byte[] bytes, String id) {
        this.bytes = bytes;
        this.id = id;
    }

    @Override
    public InputStream loadData(Priority priority) {
        // Priority is ignored. ByteArrayInputStream reads the caller's array without copying it,
        // so later changes to bytes show up in new streams.
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public void cleanup() {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void cancel() {
    }
}
