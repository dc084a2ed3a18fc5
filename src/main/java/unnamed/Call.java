package unnamed;

import java.io.IOException;

/**
 * One request of a client, ready to run.
 */
public interface Call {
    Request request();

    RawResponse execute() throws IOException;

    void cancel();

    boolean isCanceled();
}
