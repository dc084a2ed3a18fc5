/*
 * Logs caught errors and log lines only while the consent flag is on; when it is off, both are
 * dropped.
 */
package unnamed;

/**
 * The app's crash reporter (CryptoRegistryModule binds StateListener to it, one per scope). No
 * crash-reporting service is had here: while collection is on (the user's tracking consent, given
 * through onStateChanged) the log lines and caught errors go to the app's log.
 */
public final class StateDispatcher implements StateListener {
    public static final String TAG = "CrashReporter";

    /**
     * Starts false, so nothing is logged until onStateChanged(true) has been called.
     */
    public boolean active;

    @Override
    public void onUpdate(StateUpdate update) {
        // The null check throws before the flag is read, so a null update fails even when logging
        // is off.
        Intrinsics.checkNotNullParameter(update, "update");
        if (this.active) {
            Logger3.info(TAG, update.message);
        }
    }

    @Override
    public void onResult(StateResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (this.active) {
            Logger3.error(TAG, "Non-fatal error", result.error);
        }
    }

    @Override
    public void onStateChanged(boolean active) {
        this.active = active;
    }
}
