/*
 * Exposes a buffered source as an InputStream. Reads refill the buffer with up to 8192 bytes from
 * the underlying source only when it is empty, and return -1 once that source reports end of data.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class SourceInputStream extends InputStream {

	public final RealBufferedSource source;

	public SourceInputStream(RealBufferedSource source) {
		this.source = source;
	}

	@Override public int read() throws IOException {
		RealBufferedSource b = source;
		if (b.closed) throw new IOException("closed");
		if (b.buffer.size == 0 && b.source.read(b.buffer, 8192L) == -1) return -1;
		// Masking with 0xff returns 0–255, so a byte of value -1 is never mistaken for end of
		// stream.
		return source.buffer.readByte() & 0xff;
	}

	@Override public int read(byte[] data, int offset, int byteCount) throws IOException {
		if (source.closed) throw new IOException("closed");
		Util.checkOffsetAndCount(data.length, offset, byteCount);
		RealBufferedSource b = source;
		if (b.buffer.size == 0 && b.source.read(b.buffer, 8192L) == -1) return -1;
		// May return fewer bytes than requested, never more than the buffer holds.
		return source.buffer.read(data, offset, byteCount);
	}

	@Override public int available() throws IOException {
		if (source.closed) throw new IOException("closed");
		// Counts only bytes already buffered, capped at Integer.MAX_VALUE.
		return (int) Math.min(source.buffer.size, Integer.MAX_VALUE);
	}

	@Override public void close() throws IOException {
		source.close();
	}

	@Override public String toString() {
		return source + ".inputStream()";
	}

}
