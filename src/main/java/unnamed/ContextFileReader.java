/*
 * A FileSource that answers each request by handing the request's own payload to request.respond.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class ContextFileReader implements FileSource {
    /**
     * The context is neither stored nor used.
     */
    public ContextFileReader(Context context) {
    }

    // Passes the request on unchanged.
    @Override
    public RawResponse read(FileSource.FileRequest request) throws IOException {
        return request.respond(request.getPayload());
    }
}
