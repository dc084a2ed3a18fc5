/*
 * Abstract byte sink that accepts data either from a ByteBuffer or from a slice of a byte array.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class ByteWriter {

    public abstract void writeBuffer(ByteBuffer buffer) throws IOException;

    public abstract void write(byte[] buffer, int offset, int length) throws IOException;
}
