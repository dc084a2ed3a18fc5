/*
 * A listener that accepts every stream event: the header callbacks return true, a reset is
 * ignored, and incoming data is thrown away.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class AcceptingStreamListener implements StreamListener {
    @Override
    public boolean onRequestHeaders(int streamId, List<Header> headers) {
        return true;
    }

    @Override
    public boolean onHeaders(int streamId, List<Header> headers, boolean inFinished) {
        return true;
    }

    @Override
    public void onRstStream(int streamId, Operation operation) {
    }

    @Override
    public boolean onData(int streamId, BufferedSource bufferedSource, int length, boolean inFinished) throws IOException {
        // Exactly length bytes are skipped, which moves the source past this payload without
        // reading it.
        bufferedSource.skip(length);
        return true;
    }
}
