/*
 * Subclasses supply payload handling and the start and stop hooks; this base opens the session and
 * routes the SDK's callbacks.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

/**
 * Opens the deep-link session (BucketPicker, the deep-link SDK's holder) for the link an activity
 * was opened with, and hands the link's payload to the subclass.
 */
public abstract class BaseDeepLinkHandler implements BucketPicker.Listener {
    private static final String TAG = "BaseDeepLinkHandler";

    private final Activity activity;

    public BaseDeepLinkHandler(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Opens the session for the link; the payload comes back through onResult. */
    public void open(Uri link) {
        // BucketPicker is fetched from ROOT_SCOPE on every call, with this handler as the listener
        // for the answer.
        ScopeManager.openScope("ROOT_SCOPE").getInstance(BucketPicker.class).open(this, link, activity);
    }

    @Override
    public void onResult(JSONObject payload) {
        handlePayload(payload);
    }

    /**
     * Errors are only logged under TAG; handlePayload is not called for them.
     */
    @Override
    public void onError(String message) {
        Log.e(TAG, message);
    }

    public abstract void handlePayload(JSONObject payload);

    public abstract void onStart();

    public abstract void onStop();
}
