package unnamed;

public class ExceptionUtils {
    /**
     * Both arguments must be non-null; the platform layer attaches the exception.
     */
    public static final void addSuppressed(Throwable receiver, Throwable exception) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$addSuppressed");
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        PlatformImplementations.IMPLEMENTATIONS.addSuppressed(receiver, exception);
    }
}
