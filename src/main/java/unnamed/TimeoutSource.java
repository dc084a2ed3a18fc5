/*
 * Wraps a Source so that every read and close of the delegate runs between the watchdog's enter
 * and exit calls. IOExceptions from the delegate are rethrown through wrapException.
 */
package unnamed;

import java.io.IOException;

public class TimeoutSource implements Source {
    public final WatchdogTimeout timeout;
    public final Source source;

    public TimeoutSource(WatchdogTimeout timeout, Source source) {
        this.timeout = timeout;
        this.source = source;
    }

    @Override public void close() throws IOException {
        timeout.enter();
        // exit gets true only after the delegate returns normally. If close throws, it gets false
        // and the wrapped exception propagates.
        boolean throwOnTimeout = false;
        try {
            source.close();
            throwOnTimeout = true;
        } catch (IOException e) {
            throw timeout.wrapException(e);
        } finally {
            timeout.exit(throwOnTimeout);
        }
    }

    @Override public long read(Buffer2 sink, long byteCount) throws IOException {
        timeout.enter();
        // Same pattern as close: the flag becomes true only once read returns, so any exception
        // leaves exit(false).
        boolean throwOnTimeout = false;
        try {
            long result = source.read(sink, byteCount);
            throwOnTimeout = true;
            return result;
        } catch (IOException e) {
            throw timeout.wrapException(e);
        } finally {
            timeout.exit(throwOnTimeout);
        }
    }

    @Override public Timeout timeout() {
        return timeout;
    }

    @Override public String toString() {
        return "AsyncTimeout.source(" + source + ")";
    }
}
