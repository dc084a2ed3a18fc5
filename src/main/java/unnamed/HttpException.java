/*
 * An unchecked exception built from a response. It keeps the two values its message is made from
 * and the response itself.
 */
package unnamed;

/**
 * Unchecked error for an HTTP response; the message reads as "HTTP 404 Not Found".
 */
public class HttpException extends RuntimeException {
    /**
     * Compute a descriptive message for the response {@code code} and {@code message}.
     */
    public static String buildMessage(Response<?> response) {
        // A null response fails here, before the superclass constructor gets a message.
        java.util.Objects.requireNonNull(response, "response == null");
        return "HTTP " + response.b() + " " + response.f();
    }

    public final int code;
    public final String message;
    /**
     * Transient, so the response is dropped if the exception is serialized and comes back null.
     */
    public final transient Response<?> response;

    public HttpException(Response<?> response) {
        super(buildMessage(response));
        // code holds response.b() and message holds response.f(), the same two values the text is
        // built from.
        this.code = response.b();
        this.message = response.f();
        this.response = response;
    }

    /** HTTP response code. */
    public int getCode() {
        return code;
    }

    public Response<?> response() {
        return response;
    }

}
