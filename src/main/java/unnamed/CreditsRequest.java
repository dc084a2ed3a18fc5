/*
 * GET request whose response is a JSON object mapping credit bucket names to integer counts. On
 * success each readable bucket is written to creditsStore, and the listener learns whether any
 * stored value changed. On failure the listener gets a CreditsError built from the message and
 * status code.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditsRequest extends ServerRequest {
    public BranchContext.Listener listener;

    public CreditsRequest(String key, JSONObject jsonObject, Context context) {
        super(key, jsonObject, context);
    }

    @Override
    public void onRequestSucceeded(ServerResponse resp, BranchContext branch) {
        Iterator<?> creditItr = resp.getObject().keys();
        boolean isUpdated = false;

        while (creditItr.hasNext()) {
            String bucket = (String) creditItr.next();

            // If getInt can't read a bucket's value, the JSONException is printed and that bucket
            // is skipped, keeping its stored credit.
            try {
                int credit = resp.getObject().getInt(bucket);
                // The flag only turns true. For example, stored {a:5, b:2} and a response of {a:5,
                // b:3} gives true because b differs.
                if (credit != creditsStore.getCredit(bucket)) isUpdated = true;
                creditsStore.putCredit(bucket, credit);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        // The listener is optional; a null error argument marks success.
        if (this.listener != null) {
            this.listener.onResult(isUpdated, null);
        }
    }

    @Override
    public void onRequestFailed(int statusCode, String statusMsg) {
        if (this.listener != null) {
            this.listener.onResult(false, new CreditsError("Trouble retrieving user credits. " + statusMsg, statusCode));
        }
    }

    @Override
    public void clearCallbacks() {
        // After this, later success or failure calls notify no one.
        this.listener = null;
    }

    @Override
    public String getRequestUrl() {
        // The URL is the inherited request URL with the store's suffix appended.
        return super.getRequestUrl() + creditsStore.getSuffix();
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
