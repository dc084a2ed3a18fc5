package unnamed;

import java.io.OutputStream;

/**
 * This {@link OutputStream} appends to a {@link Buffer2}.
 *
 * <strong>Warning:</strong> closing this output stream has no effect.
 */
public class SinkOutputStream extends OutputStream {
    public final Buffer2 sink;

    public SinkOutputStream(Buffer2 sink) {
        this.sink = sink;
    }

    @Override public String toString() {
        return sink + ".outputStream()";
    }

    public void write(int b) {
        // Only the low 8 bits of b are written, as OutputStream requires.
        sink.writeByte((byte) b);
    }

    public void write(byte[] data, int offset, int byteCount) {
        sink.write(data, offset, byteCount);
    }

    public void flush() {
    }

    public void close() {
    }
}
