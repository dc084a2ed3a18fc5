/*
 * Source whose reads go through a Buffer2. request and exhausted fill or test that buffer from the
 * underlying source, and the read methods take their bytes from it. getBuffer is only another name
 * for buffer().
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * A source that keeps a buffer, so it can look ahead and read whole values.
 */
public interface BufferedSource extends Source {
    Buffer2 buffer();

    default Buffer2 getBuffer() {
        return buffer();
    }

    /** True when no more bytes can be read. */
    boolean exhausted() throws IOException;

    /** Returns true once at least byteCount bytes are buffered, false at the end of the source. */
    boolean request(long byteCount) throws IOException;

    byte readByte() throws IOException;

    byte[] readByteArray() throws IOException;

    String readString(Charset charset) throws IOException;

    InputStream inputStream();
}
