/*
 * Adapts an OutputStream to the Sink interface. It drains bytes from a segmented buffer into the
 * stream and passes flush and close straight to the stream. The timeout is checked before each
 * chunk is written.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class OutputStreamSink implements Sink {
    public final OutputStream outputStream;
    public final Timeout timeout;

    public OutputStreamSink(Timeout timeout, OutputStream out) {
        this.timeout = timeout;
        this.outputStream = out;
    }

    @Override
    public void write(Buffer2 source, long byteCount) throws IOException {
        // Rejects a byteCount that is negative or larger than source.size before anything is
        // written.
        Util.checkOffsetAndCount(source.size, 0, byteCount);
        while (byteCount > 0) {
            this.timeout.throwIfReached();
            Segment head = source.head;
            // Writes at most the rest of the head segment. If 10 bytes remain in the head and
            // byteCount is 25, it writes 10, then loops to the next segment for the other 15.
            int toCopy = (int) Math.min(byteCount, (long) (head.limit - head.pos));
            this.outputStream.write(head.data, head.pos, toCopy);
            head.pos += toCopy;
            long byteCount2 = byteCount - ((long) toCopy);
            source.size -= (long) toCopy;
            // A fully read head segment is unlinked and returned to the pool, so the buffer's head
            // moves to the next segment.
            if (head.pos == head.limit) {
                source.head = head.unlink();
                SegmentPool.recycle(head);
                byteCount = byteCount2;
            } else {
                byteCount = byteCount2;
            }
        }
    }

    @Override
    public void flush() throws IOException {
        this.outputStream.flush();
    }

    @Override
    public void close() throws IOException {
        this.outputStream.close();
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public String toString() {
        return "sink(" + this.outputStream + ")";
    }
}
