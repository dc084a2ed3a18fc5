/*
 * Consumes errors and decides whether to drop or escalate them. For an UndeliverableError, its
 * cause is examined. An IOException or InterruptedException cause is only logged as a warning. Any
 * other error is logged and passed straight to the current thread's uncaught exception handler.
 */
package unnamed;

import java.io.IOException;

public final class RxErrorHandler implements Consumer<Throwable> {
    public static final Companion Companion = new Companion(null);

    @Override
    public void accept(Throwable originalException) {
        NullChecks.checkNotNullParameter(originalException, "originalException");
        if (originalException instanceof UndeliverableError) {
            handleUndeliverable((UndeliverableError) originalException);
        } else {
            postToUncaught(originalException);
        }
    }

    public final boolean isIgnorable(Throwable th) {
        // Only these two types and their subclasses are ignorable, so a wrapped
        // IllegalStateException, for example, is still posted as uncaught.
        return (th instanceof IOException) || (th instanceof InterruptedException);
    }

    public final void handleUndeliverable(UndeliverableError undeliverableException) {
        Throwable cause = undeliverableException.getCause();
        // An UndeliverableError without a cause is dropped with no logging at all.
        if (cause != null) {
            if (isIgnorable(cause)) {
                Logger3.warn("RxJavaErrorHandler", "throwable is recognized as dispose artifact and is ignored", cause);
            } else {
                postToUncaught(cause);
            }
        }
    }

    public final void postToUncaught(Throwable th) {
        Logger3.error("RxJavaErrorHandler", "exception is posted to uncaught exception handler", th);
        Thread currentThread = Thread.currentThread();
        NullChecks.checkNotNullExpressionValue(currentThread, "Thread.currentThread()");
        // The handler is called directly on the current thread instead of throwing, so the error
        // reaches whatever handler that thread has installed.
        currentThread.getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }
}
