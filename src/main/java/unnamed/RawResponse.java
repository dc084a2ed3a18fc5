/*
 * Records one exchange immutably: status, message, headers, body source, the originating request,
 * and the send and receive times in milliseconds. The readable accessors and the one-letter ones
 * return the same fields, so either set of names reaches the same data.
 */
package unnamed;

/**
 * An HTTP response as the server sent it: status, header fields and body, with the request that
 * led to it.
 */
public final class RawResponse {
    public final Request request;
    public final int code;
    public final String message;
    public final Headers headers;
    public final ReadableSource body;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;

    public RawResponse(Request request, int code, String message, Headers headers, ReadableSource body,
            long sentRequestAtMillis, long receivedResponseAtMillis) {
        this.request = request;
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
    }

    public Request request() {
        return request;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public boolean isSuccessful() {
        // Only 2xx counts as success: 200 and 299 succeed, while 199 and 304 do not.
        return code >= 200 && code < 300;
    }

    public Headers headers() {
        return headers;
    }

    public String header(String name) {
        return headers.b(name);
    }

    public ReadableSource body() {
        return body;
    }

    /** The named header's value, or null. */
    public String a(String name) {
        return header(name);
    }

    /** The status code. */
    public int c() {
        return code;
    }

    /** The header fields. */
    public Headers e() {
        return headers;
    }

    /** The protocol. */
    public String j() {
        // Always reports http/1.1, whatever protocol actually carried the response.
        return "http/1.1";
    }

    /** When the response arrived. */
    public long k() {
        // Subtracting m() from this gives the round trip; for example, 1000 and 1250 give 250 ms.
        return receivedResponseAtMillis;
    }

    /** The request. */
    public Request l() {
        return request;
    }

    /** When the request was sent. */
    public long m() {
        return sentRequestAtMillis;
    }

    @Override
    public String toString() {
        // The URL is read from the request, so a null request makes toString throw
        // NullPointerException.
        return "Response{code=" + code + ", message=" + message + ", url=" + request.url + "}";
    }
}
