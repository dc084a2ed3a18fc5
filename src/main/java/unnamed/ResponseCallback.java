package unnamed;

/**
 * Bridges an HTTP call's callbacks into a continuation: a response resumes with success, a
 * throwable resumes with a failure result.
 */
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
        Result.Companion companion = Result.Companion;
        // The result of constructorImpl is discarded; the raw response object itself is what gets
        // resumed.
        Result.constructorImpl(response);
        errorHandlingSource.resumeWith(response);
    }

    @Override
    public void onFailure(HttpCall httpCall, Throwable th) {
        Intrinsics.checkParameterIsNotNull(httpCall, "call");
        Intrinsics.checkParameterIsNotNull(th, "t");
        ErrorHandlingSource errorHandlingSource = this.delegate;
        Result.Companion companion = Result.Companion;
        // Wrapping the throwable marks the resumed value as a failure rather than a normal value.
        Object failure = ResultKt.createFailure(th);
        Result.constructorImpl(failure);
        errorHandlingSource.resumeWith(failure);
    }
}
