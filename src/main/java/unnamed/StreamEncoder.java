/*
 * Writes a value to a stream and names itself by an id.
 */
package unnamed;

import java.io.OutputStream;

/**
 * Writes data to a stream, for a cache file.
 */
public interface StreamEncoder<T> {
    boolean encode(T data, OutputStream os);

    String getId();
}
