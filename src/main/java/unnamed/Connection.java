/*
 * Declares a connection contract: bind two responses, read a request's response, open its body
 * stream, write, report errors and close.
 */
package unnamed;

import java.io.IOException;

public interface Connection {
    void bind(RawResponse mockConsentResponse, RawResponse mockMsisdnResponse);

    RawResponse read(Request request) throws IOException;

    AbortableSource openStream(RawResponse rawResponse) throws IOException;

    void write(Request request) throws IOException;

    void onError(ConnectionError error);

    void close();
}
