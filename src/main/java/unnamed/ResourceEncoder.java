/*
 * Pairs the writing of a resource with an id string for the encoder.
 */
package unnamed;

import java.io.OutputStream;

/**
 * Writes a decoded resource to a stream, for a cache file.
 */
public interface ResourceEncoder<T> {
    boolean encode(Resource<T> resource, OutputStream os);

    String getId();
}
