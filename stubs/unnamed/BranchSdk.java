/*
 * Stand-in for the deep-link SDK's entry point (a Branch-like SDK whose link service can't be
 * reached here). Opening a session records the link on the device and sends nothing; the
 * referring parameters are the link's own query parameters (a promo-code link
 * "...?promocode=ABC" gives {"promocode":"ABC"}), handed to the listener at once.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class BranchSdk {

    /** Told the result of opening a session: the referring parameters, or an error. */
    public interface ReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchSdkError error);
    }

    private static BranchSdk instance;

    private final List<String> openedLinks = new ArrayList<>();

    public static synchronized BranchSdk getInstance() {
        if (instance == null) {
            instance = new BranchSdk();
        }
        return instance;
    }

    public void initSession(ReferralInitListener listener, Uri data, Activity activity) {
        JSONObject params = new JSONObject();
        try {
            if (data != null) {
                synchronized (this) {
                    openedLinks.add(data.toString());
                }
                if (data.isHierarchical()) {
                    for (String name : data.getQueryParameterNames()) {
                        params.put(name, data.getQueryParameter(name));
                    }
                }
            }
        } catch (JSONException e) {
            listener.onInitFinished(null, new BranchSdkError(e.getMessage()));
            return;
        }
        listener.onInitFinished(params, null);
    }
}
