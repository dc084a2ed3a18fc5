/*
 * Every chunk read from the source is also copied into the stream, and the stream is closed once
 * the source hits end of input. A failed read aborts the exchange. A close before the end also
 * aborts it unless Util.discardWithin succeeds within 100 ms. The shared finished flag makes sure
 * only one of these ends runs, and only once.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * A source whose writes are aborted if its reads are not exhausted.
 */
public class AbortingSource implements Source {
    public final Connection connection;
    public final BufferedSource source;
    public final AbortableSource exchange;
    public final BufferSink stream;
    public boolean finished;

    public AbortingSource(Connection connection, BufferedSource source, AbortableSource exchange,
            BufferSink stream) {
        this.connection = connection;
        this.source = source;
        this.exchange = exchange;
        this.stream = stream;
    }

    @Override public long read(Buffer2 sink, long count) throws IOException {
        long read;
        try {
            read = source.read(sink, count);
        }
        catch (IOException e) {
            // The original exception is rethrown in every case. The flag only stops a second abort
            // or a close from following.
            if (!finished) {
                finished = true;
                exchange.abort();
            }
            throw e;
        }
        // A return of -1 is end of input. It closes the stream instead of aborting, and -1 is
        // passed on to the caller.
        if (read == -1) {
            if (!finished) {
                finished = true;
                stream.close();
            }
            return -1;
        }
        // Mirror the bytes just read into the stream's buffer.
        sink.copyTo(stream.buffer(), sink.size() - read, read);
        stream.emitCompleteSegments();
        return read;
    }

    @Override public Timeout timeout() {
        return source.timeout();
    }

    @Override public void close() throws IOException {
        // An early close tries Util.discardWithin with this source and 100 ms first. The exchange
        // is aborted only when that returns false.
        if (!finished && !Util.discardWithin(this, 100, TimeUnit.MILLISECONDS)) {
            finished = true;
            exchange.abort();
        }
        source.close();
    }
}
