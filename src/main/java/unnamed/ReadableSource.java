package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class ReadableSource implements Closeable {

    public Reader reader;

    public static ReadableSource fromSource(
            MediaType mediaType, long length, BufferedSource source) {
        if (source == null) throw new NullPointerException("source == null");

        return new SimpleReadableSource(mediaType, length, source);
    }

    public static ReadableSource fromBytes(MediaType mediaType, byte[] content) {
        Buffer2 buffer = new Buffer2();
        buffer.write(content);
        // The length is the byte count of content, e.g. 5 for a five-byte array.
        return fromSource(mediaType, content.length, buffer);
    }

    /** Returns the media type of the content, or null if there is none. */
    public abstract MediaType getMediaType();

    /** Returns the length of the content. */
    public abstract long getLength();

    /** Returns the source the content is read from. */
    public abstract BufferedSource getSource();

    /** Returns a {@link Reader} for this source, created once and decoding with {@link #getCharset()}. */
    public final Reader getReader() {
        // Later calls return the same cached reader, so its decoding position carries over between
        // callers.
        Reader r = reader;

        return (r != null) ? r : (reader =
                new SourceReader(getSource(), getCharset()));
    }

    /** Returns the charset of the media type, or UTF-8 if there is no media type. */
    public final Charset getCharset() {
        MediaType m = getMediaType();
        return (m != null) ? m.getCharset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
    }

    @Override
    public void close() {
        Util.closeQuietly(getSource());
    }

    static final class SourceReader extends Reader {

        public final BufferedSource source;

        public final Charset charset;

        public Reader delegate;

        public boolean closed;

        public SourceReader(BufferedSource source, Charset charset) {
            this.source = source;
            this.charset = charset;
        }

        @Override
        public void close() throws IOException {
            // Set before closing anything, so reads fail afterwards even if closing throws.
            closed = true;

            Reader delegate = this.delegate;
            // Once a delegate exists, closing it also closes the stream it wraps; otherwise the
            // source is closed directly.
            if (delegate != null) delegate.close();
            else source.close();
        }

        @Override
        public int read(char[] cbuf, int off, int len) throws IOException {
            if (closed) throw new IOException("Stream closed");

            Reader delegate;
            // The delegate is built on the first read, so nothing is read from the source for
            // charset detection until then.
            if ((delegate = this.delegate) == null) {
                // The charset to decode with is resolved against the source first.
                Charset charset = Util.detectCharset(source, this.charset);
                delegate = this.delegate = new InputStreamReader(source.inputStream(), charset);
            }

            return delegate.read(cbuf, off, len);
        }
    }
}
