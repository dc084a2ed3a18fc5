/*
 * Wraps a non-null log message for the crash reporter's onUpdate.
 */
package unnamed;

/**
 * A line for the crash reporter's log (StateListener.onUpdate).
 */
public final class StateUpdate {
    public final String message;

    public StateUpdate(String message) {
        // A null message fails here, so onUpdate never has to check for one.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }
}
