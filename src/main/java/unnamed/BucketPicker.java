/*
 * Opens an SDK session for a link Uri and reports the outcome through a Listener. open stores the
 * caller's listener first and then starts the session with the shared callback, which is built
 * around this instance. Each call to open replaces the previous listener.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONObject;

public final class BucketPicker {

    public static final CompanionObject Companion = new CompanionObject(null);
    public Listener listener;
    /**
     * Created once per picker and reused by every open call.
     */
    public final BranchSdk.ReferralInitListener callback = new BranchDelegator(this);

    public final Listener getListener() {
        return listener;
    }

    public final void open(Listener listener, Uri extractedInfo, Activity activity) {
        this.listener = listener;
        BranchSdk.getInstance().initSession(callback, extractedInfo, activity);
    }

    public interface Listener {
        void onError(String str);

        void onResult(JSONObject jSONObject);
    }

    public static final class CompanionObject {
        public CompanionObject() {
        }

        /**
         * Takes an fBa argument only to select this overload, and otherwise does the same as the
         * no-argument constructor.
         */
        public CompanionObject(fBa defaultConstructorMarker) {
            this();
        }
    }
}
