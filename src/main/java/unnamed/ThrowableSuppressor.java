/*
 * Adds a suppressed exception by calling Intrinsics.byte_ on both arguments and then delegating to
 * Throwable.addSuppressed.
 */
package unnamed;

import kotlin.internal.PlatformImplementations;

public class ThrowableSuppressor extends PlatformImplementations {
    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.byte_(cause, "cause");
        Intrinsics.byte_(exception, "exception");
        cause.addSuppressed(exception);
    }
}
