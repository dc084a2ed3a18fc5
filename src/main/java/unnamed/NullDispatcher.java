/*
 * A DialogCallback whose execute ignores the listener it receives, so nothing is run.
 */
package unnamed;

/**
 * The provider while statistics are off: attached listeners are never run.
 */
public final class NullDispatcher implements DialogCallback {
    @Override
    public void execute(DialogCallback.Listener listener) {
    }
}
