/*
 * Checks that both throwables are non-null, then has Kotlin's platform implementations attach
 * exception to receiver as a suppressed exception.
 */
package unnamed;

import kotlin.internal.PlatformImplementationsKt;

public class ExceptionUtils {
    public static final void addSuppressed(Throwable receiver, Throwable exception) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$addSuppressed");
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(receiver, exception);
    }
}
