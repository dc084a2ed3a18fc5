/*
 * Standalone static helpers for byte ranges, quiet closing, charset sniffing, draining a source,
 * rethrowing and US-locale formatting; none of them keep state.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

/**
 * Small helpers shared by the IO and HTTP copy.
 */
public final class Util {
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // The OR is negative when either value is; testing size - offset < byteCount avoids
        // overflow, e.g. size 10, offset 4, byteCount 7 fails because 6 < 7.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }

    /**
     * No bounds check of its own: both ranges must lie inside their arrays; a byteCount of 0 gives
     * true.
     */
    public static boolean arrayRangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) return false;
        }
        return true;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    /** The charset a byte order mark at the start of source names, else the given default. */
    public static Charset detectCharset(BufferedSource source, Charset charset) throws IOException {
        // The mark is matched only when the head segment holds all three bytes; skip(3) consumes
        // it so reading starts at the text itself.
        if (source.request(3)) {
            Buffer2 b = source.buffer();
            Segment s = b.head;
            if (s.limit - s.pos >= 3 && (s.data[s.pos] & 0xff) == 0xef
                    && (s.data[s.pos + 1] & 0xff) == 0xbb && (s.data[s.pos + 2] & 0xff) == 0xbf) {
                b.skip(3);
                return Charset.forName("UTF-8");
            }
        }
        return charset;
    }

    /** Reads and drops the rest of source, giving up after the given time. True if it reached the end. */
    public static boolean discardWithin(Source source, int timeout, TimeUnit unit) {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        try {
            Buffer2 skipBuffer = new Buffer2();
            while (source.read(skipBuffer, 8192) != -1) {
                skipBuffer.clear();
                // The deadline is checked only between reads, so one slow read can overrun it;
                // comparing the difference stays right if nanoTime wraps.
                if (System.nanoTime() - deadline > 0) return false;
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Throws t unchecked, so callers can rethrow any Throwable they caught. */
    public static void rethrow(Throwable t) {
        // T is inferred as Error, so no throws clause is needed; erasure lets any Throwable,
        // checked or not, through unchanged.
        Util.<Error>sneakyThrow(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /** True for the AssertionError some Android versions throw for a socket that failed. */
    public static boolean isAndroidGetsocknameError(AssertionError e) {
        return e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
    }

    /** The formatted string, in the US locale whatever the device's is. */
    public static String format(String format, Object... args) {
        // Locale.US keeps digits and decimal separators the same on every device.
        return String.format(java.util.Locale.US, format, args);
    }

    /** True if host is an IPv4 or IPv6 address rather than a name. */
    public static boolean isIpAddress(String host) {
        // A character check only: a colon among hex digits means IPv6, digits and dots alone mean
        // IPv4.
        return host.matches("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");
    }
}
