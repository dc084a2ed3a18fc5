/*
 * Bridges the two outcomes of an HTTP call into the delegate's resumeWith. A response resumes it
 * with the response object, and a failure resumes it with a failure value built from the
 * throwable. Both paths reject a null call or a null argument before resuming.
 */
package unnamed;

public final class ResponseCallback implements ResultHandler2 {
    public final ErrorHandlingSource delegate;

    public ResponseCallback(ErrorHandlingSource errorHandlingSource) {
        this.delegate = errorHandlingSource;
    }

    @Override
    public void onResponse(HttpCall httpCall, Response response) {
        Intrinsics.checkParameterIsNotNull(httpCall, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        ErrorHandlingSource errorHandlingSource = this.delegate;
        ResultHolder.Companion companion = ResultHolder.Companion;
        // The result of wrap is discarded; the raw response object itself is what gets
        // resumed.
        ResultHolder.wrap(response);
        errorHandlingSource.resumeWith(response);
    }

    @Override
    public void onFailure(HttpCall httpCall, Throwable th) {
        Intrinsics.checkParameterIsNotNull(httpCall, "call");
        Intrinsics.checkParameterIsNotNull(th, "t");
        ErrorHandlingSource errorHandlingSource = this.delegate;
        ResultHolder.Companion companion = ResultHolder.Companion;
        // The failure object made from the throwable is both wrapped and passed to resumeWith,
        // unlike the success path.
        Object failure = ErrorWrapper.createFailure(th);
        ResultHolder.wrap(failure);
        errorHandlingSource.resumeWith(failure);
    }
}
