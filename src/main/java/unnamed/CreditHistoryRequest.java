/*
 * Sends a credit-history request and reports the outcome through an optional list callback, giving
 * the response data on success or a null list with an ApiError otherwise.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class CreditHistoryRequest extends ApiRequest {
    public ApiClient.ListCallback callback;

    public CreditHistoryRequest(String url, JSONObject jsonBody, Context context) {
        super(url, jsonBody, context);
    }

    @Override
    public void clearCallback() {
        this.callback = null;
    }

    @Override
    public boolean shouldRetry() {
        return false;
    }

    @Override
    public void onError(int statusCode, String message) {
        // Copying the field to a local means the later call uses the same callback that passed the
        // null check; when the callback is null, the result is dropped.
        ApiClient.ListCallback callback = this.callback;
        if (callback != null) {
            callback.onResult(null, new ApiError("Trouble retrieving user credit history. " + message, statusCode));
        }
    }

    @Override
    public void onResponse(ApiResponse response, ApiClient client) {
        ApiClient.ListCallback callback = this.callback;
        if (callback != null) {
            callback.onResult(response.getData(), null);
        }
    }
}
