/*
 * Cancels one request: if the client's request handler accepts the request id and id list, it
 * resets that stream with a CANCEL operation and then drops the id from the client's pending
 * requests.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class CancelTask2 extends NamedTask {
    public final Database client;
    public final List ids;
    public final int requestId;

    public CancelTask2(Database client, String name, Object[] args, int requestId, List ids) {
        super(name, args);
        this.client = client;
        this.requestId = requestId;
        this.ids = ids;
    }

    @Override
    public void execute() {
        if(this.client.requestHandler.onRequest(this.requestId, this.ids)) {
            try {
                this.client.writer.resetStream(this.requestId, Operation.CANCEL);
                // The removal runs only after resetStream returns without an IOException, and it
                // holds the client's monitor while changing pendingRequests.
                synchronized(this.client) {
                    this.client.pendingRequests.remove(this.requestId);
                }
            } catch (IOException e) {
            }
        }

    }
}
