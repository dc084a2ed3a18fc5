/*
 * Wraps a non-null Throwable for the crash reporter's onResult.
 */
package unnamed;

/**
 * A caught error for the crash reporter (StateListener.onResult).
 */
public final class StateResult {
    public final Throwable error;

    public StateResult(Throwable error) {
        // A null error throws here, at construction.
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }
}
