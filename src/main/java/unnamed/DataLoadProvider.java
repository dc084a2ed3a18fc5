package unnamed;

import java.io.File;

/**
 * The decoders and encoders of one data and resource class pair.
 */
public interface DataLoadProvider<T, Z> {
    /** Decodes a cached file. */
    ResourceDecoder<File, Z> getFileEncoder();

    /** Decodes the fetched data. */
    ResourceDecoder<T, Z> getDecoder();

    /** Writes the fetched data to a cache file. */
    StreamEncoder<T> getStreamEncoder();

    /** Writes a decoded resource to a cache file. */
    ResourceEncoder<Z> getFileResourceDecoder();
}
