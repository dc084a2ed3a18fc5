/*
 * Receives the result of a BranchSdk referral initialisation and passes it to the Listener
 * currently held by the BucketPicker. On success it forwards the referring params, and on failure
 * the error message. Each outcome is also logged, even when no Listener is set.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

public final class BranchDelegator implements BranchSdk.ReferralInitListener {

    public final BucketPicker listener;

    @Override
    public final void onInitFinished(JSONObject referringParams, BranchSdkError error) {
        // A null error is the only test for success.
        if (error == null) {
            // The Listener is read when the callback fires, so one set after construction still
            // receives the result.
            BucketPicker.Listener delegate = listener.getListener();
            if (delegate != null) {
                Intrinsics.checkNotNullExpressionValue(referringParams, "referringParams");
                delegate.onResult(referringParams);
            }
            Log.i("BranchDelegator", "Referring params = " + referringParams);
        } else {
            BucketPicker.Listener delegate = listener.getListener();
            if (delegate != null) {
                String message = error.getMessage();
                Intrinsics.checkNotNullExpressionValue(message, "error.message");
                delegate.onError(message);
            }
            Log.e("BranchDelegator", error.getMessage());
        }
    }

    public BranchDelegator(BucketPicker listener) {
        this.listener = listener;
    }
}
