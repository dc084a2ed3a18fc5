package unnamed;

/**
 * The provider that Tracker2 holds: it runs each listener that is attached to it.
 */
public interface DialogCallback {
    void execute(Listener listener);

    /**
     * Told when the provider has run it.
     */
    interface Listener {
        void onComplete();
    }
}
