/*
 * Contract for one request. execute returns the response or throws IOException, enqueue reports
 * the outcome through a callback, and cancel and isCanceled share the canceled state.
 */
package unnamed;

import java.io.IOException;

/**
 * One request of a client, ready to run.
 */
public interface Call {
    Request request();

    RawResponse execute() throws IOException;

    /** Runs the call on the client's threads and tells callback the outcome. */
    void enqueue(oFa callback);

    void cancel();

    boolean isCanceled();
}
