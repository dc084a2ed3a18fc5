/*
 * Callback that hands the outcome of an HTTP call to an ErrorHandlingSource through resumeWith. A
 * successful response resumes with its body. An unsuccessful response, or a failure reported by
 * the call, resumes with a failure value from ErrorWrapper.
 */
package unnamed;

public final class ResponseHandler implements ResultHandler2 {
    public final ErrorHandlingSource subscriber;

    public ResponseHandler(ErrorHandlingSource errorHandlingSource) {
        this.subscriber = errorHandlingSource;
    }

    @Override
    public void onResponse(HttpCall call, Response response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        // The body is passed as it is, so a successful response with a null body resumes with
        // null.
        if (response.isSuccessful()) {
            ErrorHandlingSource errorHandlingSource = this.subscriber;
            Object body = response.body();
            ResultHolder.Companion companion = ResultHolder.Companion;
            ResultHolder.wrap(body);
            errorHandlingSource.resumeWith(body);
            return;
        }
        ErrorHandlingSource errorHandlingSource2 = this.subscriber;
        // An unsuccessful response is wrapped in an HttpException built from it, which keeps the
        // response with the failure.
        HttpException httpException = new HttpException(response);
        ResultHolder.Companion companion2 = ResultHolder.Companion;
        Object failure = ErrorWrapper.createFailure(httpException);
        ResultHolder.wrap(failure);
        errorHandlingSource2.resumeWith(failure);
    }

    @Override
    public void onFailure(HttpCall call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        ErrorHandlingSource errorHandlingSource = this.subscriber;
        ResultHolder.Companion companion = ResultHolder.Companion;
        // The Throwable from the call is wrapped as a failure value without being converted.
        Object failure = ErrorWrapper.createFailure(t);
        ResultHolder.wrap(failure);
        errorHandlingSource.resumeWith(failure);
    }
}
