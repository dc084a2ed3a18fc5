/*
 * Wraps a raw response together with either a converted body or an error body. The success and
 * error factories check the raw status first and leave the other body null. Code, message and
 * headers are read from the raw response, and the one-letter accessors forward to the named ones.
 */
package unnamed;

/**
 * The result of a REST call: the raw response with its body converted, or the error body of a
 * response that was not successful.
 */
public final class Response<T> {
    public final RawResponse rawResponse;
    public final T body;
    public final ReadableSource errorBody;

    public Response(RawResponse rawResponse, T body, ReadableSource errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }

    public static <T> Response<T> success(T body, RawResponse rawResponse) {
        // A failed raw response cannot be wrapped as a success, so a response made here always
        // comes with a successful status.
        if (!rawResponse.isSuccessful()) throw new IllegalArgumentException("rawResponse must be successful response");
        return new Response<>(rawResponse, body, null);
    }

    public static <T> Response<T> error(ReadableSource body, RawResponse rawResponse) {
        if (rawResponse.isSuccessful()) throw new IllegalArgumentException("rawResponse should not be successful response");
        // The body stays null here; the payload of a failed call is reached only through
        // errorBody().
        return new Response<>(rawResponse, null, body);
    }

    public RawResponse raw() {
        return rawResponse;
    }

    public int code() {
        return rawResponse.code;
    }

    public String message() {
        return rawResponse.message;
    }

    public Headers headers() {
        return rawResponse.headers;
    }

    public boolean isSuccessful() {
        return rawResponse.isSuccessful();
    }

    public T body() {
        return body;
    }

    public T getBody() {
        return body;
    }

    public ReadableSource errorBody() {
        return errorBody;
    }

    /** The status code. */
    public int b() {
        return code();
    }

    /** The error body. */
    public ReadableSource c() {
        return errorBody;
    }

    /** The header fields. */
    public Headers d() {
        return headers();
    }

    /** The status message. */
    public String f() {
        return message();
    }

    /** The raw response. */
    public RawResponse g() {
        return rawResponse;
    }

    @Override
    public String toString() {
        // Only the raw response is printed, not the converted body.
        return rawResponse.toString();
    }
}
