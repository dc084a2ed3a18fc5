/*
 * HTTP payload whose content type is the given MediaType and whose body is a BufferSource;
 * contentLength reports the source's size and writeTo writes the source into the sink.
 */
package unnamed;

import java.io.IOException;

public class FileRequestBody extends HttpPayload {
    public final MediaType stream;
    public final BufferSource reader;

    public FileRequestBody(MediaType mediaType, BufferSource bufferSource) {
        this.stream = mediaType;
        this.reader = bufferSource;
    }

    @Override
    public MediaType contentType() {
        return this.stream;
    }

    @Override
    public long contentLength() throws IOException {
        return this.reader.size();
    }

    @Override
    public void writeTo(BufferSink dVar) throws IOException {
        dVar.write(this.reader);
    }
}
