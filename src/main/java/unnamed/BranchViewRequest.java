/*
 * A server request whose response may carry branch view data. When it does and an activity is
 * current, the view is shown over that activity, using the event name from this request's body.
 * The request reports itself as replayable and never skipped, and it takes no action on dismissal
 * or error notifications.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchViewRequest extends ServerRequest {
    /**
     * The constructor leaves this null, so showBranchView receives null and the error branch calls
     * back only when a callback has been set.
     */
    public final BranchViewPresenter.BranchViewCallback callback;

    public BranchViewRequest(String requestPath, JSONObject body, Context context) {
        super(requestPath, body, context);
        this.callback = null;
    }

    @Override
    public void handleRequest(ServerResponse response, BranchContext context) {
        // All conditions must hold: a JSON response, a branch view key in it, and a
        // current-activity reference that still returns an activity. Otherwise the response is
        // ignored.
        if (response.getJson() != null && response.getJson().has(JsonKey.BranchViewData.getKey()) && (BranchContext.getInstance().currentActivityReference != null) && (BranchContext.getInstance().currentActivityReference.get() != null)) {
            // Stays empty unless the body names an event. The error callback also receives this
            // value when a later lookup fails.
            String event = "";
            try {
                JSONObject payload = getBody();
                if (payload != null && payload.has(JsonKey.Event.getKey())) {
                    event = payload.getString(JsonKey.Event.getKey());
                }
                if (BranchContext.getInstance().currentActivityReference != null) {
                    Activity activity = BranchContext.getInstance().currentActivityReference.get();
                    JSONObject branchViewDataJson = response.getJson().getJSONObject(JsonKey.BranchViewData.getKey());
                    BranchViewPresenter.getInstance().showBranchView(branchViewDataJson, event, activity, this.callback);
                }

            } catch (JSONException ignored) {
                BranchViewPresenter.BranchViewCallback callback = this.callback;
                if (callback != null) {
                    callback.onError(-201, "Unable to show branch view. Branch view received is invalid ", event);
                }
            }
        }

    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onError(int status, String message) {
    }

    @Override
    public boolean isSkipped() {
        return false;
    }

    @Override
    public boolean isReplayable() {
        return true;
    }
}
