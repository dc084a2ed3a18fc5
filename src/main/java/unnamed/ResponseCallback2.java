/*
 * Callbacks receiving request and response headers, the request URL and the response body.
 */
package unnamed;

import java.util.Map;

public interface ResponseCallback2 {
    void onRequestHeaders(Map<String, String> headers);
    void onResponseHeaders(Map<String, String> headers);
    void onRequestUrl(String url);
    void onResponseBody(String body);
}
