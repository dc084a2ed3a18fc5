/*
 * Immutable holder of a failed request's message, optional server report and cause.
 */
package unnamed;

/**
 * A failed CRM request as the user sees it: the message, the server's response as a report (or
 * null), and the error itself.
 */
public final class ErrorResult {
    public final String message;
    public final String report;
    public final Throwable throwable;

    public ErrorResult(String message, String report, Throwable throwable) {
        // A null message or throwable fails here, at construction; report is left unchecked
        // because it may be null.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.message = message;
        this.report = report;
        this.throwable = throwable;
    }

    public final String getMessage() {
        return message;
    }

    public final String getReport() {
        return report;
    }

    public final Throwable getThrowable() {
        return throwable;
    }
}
