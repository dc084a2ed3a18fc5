/*
 * The log location is read from the stack trace of the throwable captured at construction, while
 * the throwable passed to invoke is the one logged and rethrown.
 */
package unnamed;

/**
 * Logs exception and optionally rethrows it.
 */
public final class ThrowableLogger extends Lambda implements Function1 {
    public final boolean rethrow;
    public final Throwable throwable;

    public final void logError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        String message;
        StackTraceElement[] stackTrace = this.throwable.getStackTrace();
        // More than three frames are needed, although only frame 2 is read; a shorter or missing
        // trace falls back to the fixed RxThrowable tag.
        if (stackTrace != null && stackTrace.length > 3) {
            StackTraceElement trace = stackTrace[2];
            Intrinsics.checkExpressionValueIsNotNull(trace, "trace");
            String fileName = trace.getFileName();
            boolean isNullOrEmpty;
            if (fileName != null && fileName.length() != 0) {
                isNullOrEmpty = false;
            } else {
                isNullOrEmpty = true;
            }

            // A frame with no file name uses its fully qualified class name as the tag instead.
            if (isNullOrEmpty) {
                fileName = trace.getClassName();
            }

            Intrinsics.checkExpressionValueIsNotNull(fileName, "(if (fileName.isNullOrEm….className else fileName)");
            // Example: Foo.java becomes tag Foo and Bar.kt becomes Bar; every occurrence of either
            // suffix is removed, not just a trailing one.
            String tag = StringsKt.replace$default(fileName, ".java", "", false, 4, null);
            tag = StringsKt.replace$default(tag, ".kt", "", false, 4, null);
            message = "Exception in " + trace.getClassName() + "." + trace.getMethodName() + "()" + (trace.getLineNumber() > 0 ? " at line " + trace.getLineNumber() : "");
            Logger3.log(tag, message, throwable);
        } else {
            message = throwable.getMessage();
            // A throwable with no message is logged with an empty string.
            if (message == null) {
                message = "";
            }

            Logger3.log("RxThrowable", message, throwable);
        }

        // When rethrow is set, logging always happens before the throwable is thrown again.
        if (this.rethrow) {
            ThrowableRethrower.rethrow(throwable);
            // rethrow is not expected to return
            throw null;
        }

    }

    @Override
    public Object invoke(Object value) {
        this.logError((Throwable) value);
        return Unit.INSTANCE;
    }

    public ThrowableLogger(Throwable throwable, boolean rethrow) {
        super(1);
        this.throwable = throwable;
        this.rethrow = rethrow;
    }
}
