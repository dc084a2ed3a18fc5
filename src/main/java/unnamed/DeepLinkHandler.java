/*
 * Starts DeepLinksCatcherActivity only for payloads that DeepLinkPayloads accepts; invalid
 * payloads are dropped silently. The start and stop hooks do nothing.
 */
package unnamed;

import android.app.Activity;

import com.mitavik.mobile.bcr.branch.DeepLinksCatcherActivity;

import org.json.JSONObject;

public class DeepLinkHandler extends BaseDeepLinkHandler {
  public DeepLinkHandler(Activity activity) {
    super(activity);
  }

  @Override
  public void handlePayload(JSONObject jsonObject) {
    if (DeepLinkPayloads.isValid(jsonObject)) {
      DeepLinksCatcherActivity.start(getActivity(), jsonObject);
    }
  }

  @Override
  public void onStart() {

  }

  @Override
  public void onStop() {

  }
}
