/*
 * Cancellation exception that records its job and an optional cause, and compares equal by
 * message, job and cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    public final CoroutineJob job;

    public JobCancellationException(String str, Throwable th, CoroutineJob coroutineJob) {
        super(str);
        Intrinsics.checkParameterIsNotNull(str, "message");
        Intrinsics.checkParameterIsNotNull(coroutineJob, "job");
        this.job = coroutineJob;
        // A null cause leaves the cause unset.
        if (th != null) {
            initCause(th);
        }
    }

    @Override
    public Throwable fillInStackTrace() {
        // A stack trace is captured only when coroutine debugging is enabled; otherwise filling is
        // skipped and the exception is returned as is.
        if (!CoroutineDebug.isEnabled()) {
            return this;
        }
        Throwable fillInStackTrace = super.fillInStackTrace();
        Intrinsics.checkExpressionValueIsNotNull(fillInStackTrace, "super.fillInStackTrace()");
        return fillInStackTrace;
    }

    @Override
    public String toString() {
        return super.toString() + "; job=" + this.job;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JobCancellationException)) {
            return false;
        }
        JobCancellationException jobCancellationException = (JobCancellationException) obj;
        // Instances with the same message, an equal job and equal causes, both null counting as
        // equal, are equal, matching hashCode.
        if (!Intrinsics.areEqual(jobCancellationException.getMessage(), getMessage()) || !Intrinsics.areEqual(jobCancellationException.job, this.job) || !Intrinsics.areEqual(jobCancellationException.getCause(), getCause())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String message = getMessage();
        if (message != null) {
            // For example, message hash m, job hash j and no cause give (m*31 + j)*31.
            return (((message.hashCode() * 31) + this.job.hashCode()) * 31) + (getCause() != null ? getCause().hashCode() : 0);
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
