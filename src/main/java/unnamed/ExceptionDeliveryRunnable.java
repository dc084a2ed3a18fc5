/*
 * Runnable that, when run, resumes the stored continuation through its intercepted form with a
 * failure result created from the stored exception, instead of a value.
 */
package unnamed;

public final class ExceptionDeliveryRunnable implements Runnable {
    @Override
    public final void run() {
        IntrinsicsKt.intercepted(this.callback).resumeWith(Result.a(ResultKt.createFailure(this.valueOrFailure)));
    }

    public ExceptionDeliveryRunnable(Continuation continuation, Exception exception) {
        this.callback = continuation;
        this.valueOrFailure = exception;
    }

    public final Continuation callback;
    public final Exception valueOrFailure;
}
