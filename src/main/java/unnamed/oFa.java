/*
 * One callback for each outcome; only the response callback may itself throw IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * Told the outcome of a call run with enqueue, on the client's thread: do__2 when the call
 * failed, do__3 with the response.
 */
public interface oFa {
    void do__2(Call call, IOException e);

    void do__3(Call call, RawResponse response) throws IOException;
}
