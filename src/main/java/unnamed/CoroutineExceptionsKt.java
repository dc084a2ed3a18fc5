/*
 * Routes coroutine exceptions. Cancellations are dropped. Other exceptions go first to the
 * context's job, then to the context's exception handler if the job does not take them.
 * GlobalExceptionHandler is the fallback.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineExceptionsKt {

    /**
     * Handles the given coroutine's exceptions.
     */
    public static final void handleCoroutineException(TaskContext context, Throwable exception, CoroutineJob caller) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        // Cancellation exceptions are never reported anywhere.
        if (exception instanceof CancellationException) {
            return;
        }

        CoroutineJob job = context.get(CoroutineJob.KEY);
        // The job is skipped when it is absent, when it is the caller itself, or when
        // cancelWithCause returns false, and the exception then goes to the handlers.
        if (job == null || job == caller || (!job.cancelWithCause(exception))) {
            handleUncaughtException(context, exception);
        }

    }

    /**
     * Merges two exceptions. Used when one exception arises during an attempt to handle the other.
     */
    public static final Throwable mergeExceptions(Throwable originalException, Throwable thrownException) {
        Intrinsics.checkParameterIsNotNull(originalException, "originalException");
        Intrinsics.checkParameterIsNotNull(thrownException, "thrownException");
        // Returning the same instance avoids adding an exception as suppressed to a wrapper around
        // itself.
        if (originalException == thrownException) {
            return originalException;
        } else {
            RuntimeException t = new RuntimeException("Exception while trying to handle coroutine exception", thrownException);
            ExceptionUtils.addSuppressed(t, originalException);
            return t;
        }
    }

    public static final void handleUncaughtException(TaskContext context, Throwable exception) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(exception, "exception");

        try {
            CoroutineExceptionHandler giveUp = context.get(CoroutineExceptionHandler.Key);
            if (giveUp != null) {
                giveUp.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerException) {
            GlobalExceptionHandler.handleException(context, mergeExceptions(exception, handlerException));
            return;
        }

        GlobalExceptionHandler.handleException(context, exception);
    }
}
