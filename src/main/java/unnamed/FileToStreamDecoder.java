/*
 * Decodes a file by opening it as a stream and passing it, with the width and height, to the
 * wrapped stream decoder.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a file with a stream decoder.
 */
public class FileToStreamDecoder<T> implements ResourceDecoder<File, T> {
    public final ResourceDecoder<InputStream, T> streamDecoder;

    public FileToStreamDecoder(ResourceDecoder<InputStream, T> streamDecoder) {
        this.streamDecoder = streamDecoder;
    }

    @Override
    public Resource<T> decode(File source, int width, int height) throws IOException {
        try (InputStream is = new FileInputStream(source)) {
            // The stream closes when this returns, so the wrapped decoder must finish reading
            // before it returns its resource.
            return streamDecoder.decode(is, width, height);
        }
    }

    @Override
    public String getId() {
        return "";
    }
}
