/*
 * execute takes a listener. Listener's onComplete does nothing by default, so an implementer
 * overrides it only when it has work to do then.
 */
package unnamed;

/**
 * The provider that Tracker2 holds: it runs each listener that is attached to it.
 */
public interface DialogCallback {
    void execute(Listener listener);

    /**
     * Told when the provider has run it; a listener with nothing to do then (the card screen)
     * leaves it as it is.
     */
    interface Listener {
        default void onComplete() {
        }
    }
}
