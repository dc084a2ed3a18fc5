/*
 * Keeps a tracking on/off flag both in memory and in BranchPreferences under bnc_tracking_state.
 * The constructor loads the flag, and setTrackingEnabled changes both copies together. Turning
 * tracking on clears pending client requests and resets stored session, link and identity values.
 * Turning it off closes the client session.
 */
package unnamed;

import android.content.Context;

public class BranchTrackingManager {
    /**
     * Starts true, but the constructor overwrites it at once with the stored value.
     */
    public boolean trackingEnabled = true;

    public BranchTrackingManager(Context context) {
        loadTrackingState(context);
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public void loadTrackingState(Context context) {
        trackingEnabled = BranchPreferences.getInstance(context).getBool("bnc_tracking_state");
    }

    public void setTrackingEnabled(Context context, boolean enabled) {
        // Setting the current value again does nothing, so the clear or close step and the
        // preference write happen only on an actual change.
        if (trackingEnabled != enabled) {
            trackingEnabled = enabled;
            if (enabled) {
                clearStoredData(context);
            } else {
                stopBranchSession();
            }
            BranchPreferences.getInstance(context).setBool("bnc_tracking_state", enabled);
        }
    }

    public final void clearStoredData(Context context) {
        BranchClient.getInstance().clearPendingRequests();
        BranchPreferences prefs = BranchPreferences.getInstance(context);
        prefs.clearUserValues();
        // Each stored string goes back to the bnc_no_value marker, and the last timestamp goes
        // back to 0.
        prefs.setSessionId("bnc_no_value");
        prefs.setLinkClickId("bnc_no_value");
        prefs.setLinkClickIdentifier("bnc_no_value");
        prefs.setAppLink("bnc_no_value");
        prefs.setInstallReferrerParams("bnc_no_value");
        prefs.setIdentity("bnc_no_value");
        prefs.setIdentityId("bnc_no_value");
        prefs.setInstallParams("bnc_no_value");
        prefs.setSessionParams("bnc_no_value");
        prefs.setExternalIntentUri("bnc_no_value");
        prefs.setLastTimestamp(0L);
    }

    public final void stopBranchSession() {
        // When getInstance returns null, no session is closed.
        if (BranchClient.getInstance() != null) {
            BranchClient.getInstance().closeSession();
        }
    }
}
