package com.mitavik.mobile.bcr.branch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeepLinkHandler;
import unnamed.DeepLinkPayloads;
import unnamed.Logger3;

/**
 * Catches the app's deep links: a link opened from outside goes through the deep-link session
 * (DeepLinkHandler), whose valid payload comes back here and is handed to its action (a promo
 * code opens the promo-code screen).
 */
public final class DeepLinksCatcherActivity extends Activity {
    private static final String TAG = "DeepLinksCatcherActivity";
    public static final String EXTRA_PAYLOAD = "payload";

    public static void start(Activity activity, JSONObject payload) {
        activity.startActivity(new Intent(activity, DeepLinksCatcherActivity.class)
                .putExtra(EXTRA_PAYLOAD, payload.toString()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String payload = getIntent().getStringExtra(EXTRA_PAYLOAD);
        if (payload != null) {
            try {
                DeepLinkPayloads.handle(new JSONObject(payload), this);
            } catch (JSONException e) {
                Logger3.error(TAG, "Bad payload", e);
            }
        } else if (getIntent().getData() != null) {
            new DeepLinkHandler(this).open(getIntent().getData());
        }
        finish();
    }
}
