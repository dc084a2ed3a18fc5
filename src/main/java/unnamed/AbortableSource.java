/*
 * Contract for a source that can be opened as a Sink stream or aborted.
 */
package unnamed;

import java.io.IOException;

public interface AbortableSource {
    void abort();

    Sink openStream() throws IOException;
}
