/*
 * All three entry points go through closeQuietly, so they behave the same: null is ignored and a
 * failing close is only logged.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes cursors and streams that may be null, without throwing.
 */
public final class CursorCloser {

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeStream(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Logger3.warning("CursorCloser", "close failed", e);
        }
    }
}
