/*
 * Wraps another sink so that each write, flush and close runs between enter and exit of the
 * watchdog timeout. A failing call exits with false and rethrows, and IOExceptions first pass
 * through wrapException. A successful call exits with true. Writes are split so that one timed
 * window covers whole segments up to about 64 KiB.
 */
package unnamed;

import java.io.IOException;

public class AsyncTimeoutSink implements Sink {
    public final Sink delegate;
    public final WatchdogTimeout timeout;

    public AsyncTimeoutSink(WatchdogTimeout timeout, Sink delegate) {
        this.timeout = timeout;
        this.delegate = delegate;
    }

    @Override
    public void write(Buffer2 Buffer2, long bytesToWrite) throws IOException {
        // Rejects a count larger than the buffer's size, so the segment walk below cannot run past
        // the data.
        Util.checkOffsetAndCount(Buffer2.size, 0L, bytesToWrite);
        while (bytesToWrite > 0) {
            long toWrite = 0;
            Segment s = Buffer2.head;
            // Collect whole segments up to 64 KiB per timed write.
            while (toWrite < 65536) {
                // Example: with 8192-byte segments, eight of them reach 65536 and end the inner
                // loop. If bytesToWrite is 20000, the third segment brings toWrite to 24576, which
                // is clipped to 20000.
                toWrite += (long) (s.limit - s.pos);
                if (toWrite >= bytesToWrite) {
                    toWrite = bytesToWrite;
                    break;
                }
                s = s.next;
            }
            this.timeout.enter();
            try {
                try {
                    this.delegate.write(Buffer2, toWrite);
                } catch (IOException e) {
                    throw this.timeout.wrapException(e);
                }
            } catch (Throwable th) {
                // The window is closed before the error propagates, so every enter is matched by
                // exactly one exit.
                this.timeout.exit(false);
                throw th;
            }
            // The remaining count drops only after the delegate has taken the whole chunk.
            bytesToWrite -= toWrite;
            this.timeout.exit(true);
        }
    }

    @Override
    public void flush() throws IOException {
        this.timeout.enter();
        try {
            try {
                this.delegate.flush();
            } catch (IOException e) {
                throw this.timeout.wrapException(e);
            }
        } catch (Throwable th) {
            this.timeout.exit(false);
            throw th;
        }
        this.timeout.exit(true);
    }

    @Override
    public void close() throws IOException {
        this.timeout.enter();
        try {
            try {
                this.delegate.close();
            } catch (IOException e) {
                throw this.timeout.wrapException(e);
            }
        } catch (Throwable th) {
            this.timeout.exit(false);
            throw th;
        }
        this.timeout.exit(true);
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public String toString() {
        return "AsyncTimeout.sink(" + this.delegate + ")";
    }
}
