/*
 * Handles JSON extras that contain a promocode key. canHandle tests for the key, and handle opens
 * PromocodeActivity with its value, replacing the literal placeholder "Enter promocode" with an
 * empty string.
 */
package unnamed;

import android.content.Context;

import com.mitavik.mobile.bcr.ui.view.activity.promocode.PromocodeActivity;

import org.json.JSONObject;

public class PromocodeHandler implements JsonActionHandler {
    @Override
    public boolean canHandle(JSONObject extras) {
        return extras.has("promocode");
    }

    @Override
    public void handle(JSONObject extras, Context context) {
        String promocode = extras.optString("promocode");
        if (promocode.equals("Enter promocode")) {
            promocode = "";
        }
        PromocodeActivity.companion.startWithPromocode(context, promocode);
    }
}
