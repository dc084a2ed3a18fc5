package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request that closes the current session.
 */
public class RegisterCloseRequest extends ServerRequest {

    /**
     * <p>Create a new request to close the current session.</p>
     *
     * @param context A {@link Context} from which this call was made.
     */
    public RegisterCloseRequest(Context context) {
        // Each field put can throw JSONException. On failure the post body is not set and
        // hasConstructError is raised so the request can be treated as broken.
        super(context, RequestEndpoint.RegisterClose.getPath());
        JSONObject post = new JSONObject();
        try {
            post.put(JsonField.DeviceFingerprintID.getKey(), prefHelper.getDeviceFingerprintId());
            post.put(JsonField.IdentityID.getKey(), prefHelper.getIdentityId());
            post.put(JsonField.SessionID.getKey(), prefHelper.getSessionId());

            // The sentinel means no link click is stored, so the key is left out completely rather
            // than sent with that value.
            if (!prefHelper.getLinkClickId().equals("bnc_no_value")) {
                post.put(JsonField.LinkClickID.getKey(), prefHelper.getLinkClickId());
            }

            JSONObject contentDiscovery = ContentDiscoveryCollector.getInstance().getDiscoveryData(context);
            if (contentDiscovery != null) {
                post.put(JsonField.ContentDiscovery.getKey(), contentDiscovery);
            }

            // getInstance is called again after the null check; the app version is only added when
            // an instance exists.
            if (AppInfo.getInstance() != null) {
                post.put(JsonField.AppVersion.getKey(), AppInfo.getInstance().getAppVersion());
            }
            setPost(post);

        } catch (JSONException ex) {
            ex.printStackTrace();
            this.hasConstructError = true;
        }
    }

    /**
     * <p>Create a new request to close the current session from stored request data.</p>
     *
     * @param requestPath A {@link String} value containing the request path
     * @param post        A {@link JSONObject} containing parameters to be transmitted
     *                    along with the API call.
     * @param context     A {@link Context} from which this call was made.
     */
    public RegisterCloseRequest(String requestPath, JSONObject post, Context context) {
        super(requestPath, post, context);
    }

    @Override
    public void onRequestFailed(int statusCode, String requestFailureMsg) {
    }

    /**
     * Clears the stored link click ID whether or not the request succeeded, so it is not sent
     * again.
     */
    @Override
    public void onRequestFinished(ServerResponse serverResponse, BranchError error) {
        // Reset the stored link click ID
        prefHelper.setLinkClickId("bnc_no_value");
    }

    @Override
    public boolean requiresIdentity() {
        return false;
    }

    @Override
    public boolean isTimeSensitive() {
        return false;
    }

    @Override
    public void onRequestStarted() {
    }
}
