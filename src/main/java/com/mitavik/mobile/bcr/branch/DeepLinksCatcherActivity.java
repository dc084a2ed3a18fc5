/*
 * Routes one incoming intent and always finishes in onCreate without a screen of its own. An
 * intent built by start() carries a JSON payload and a per-process token, and goes to
 * DeepLinkPayloads. Otherwise a data URI whose scheme is in AccountTokenHandler.SCHEMES is parsed
 * by the OAuthDeepLinkSource from the root scope, and any other URI goes to a new DeepLinkHandler.
 */
package com.mitavik.mobile.bcr.branch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import unnamed.AccountTokenHandler;
import unnamed.Consumer;
import unnamed.DeepLinkHandler;
import unnamed.DeepLinkPayloads;
import unnamed.Logger3;
import unnamed.OAuthDeepLinkSource;
import unnamed.ScopeManager;
import unnamed.UriResolver2;

/**
 * Catches the app's deep links: a link opened from outside goes through the deep-link session
 * (DeepLinkHandler), whose valid payload comes back here and is handed to its action (a promo
 * code opens the promo-code screen); the account's sign-in redirect goes to its link source
 * (OAuthDeepLinkSource), whose resolver turns the link's code into the account's token.
 */
public final class DeepLinksCatcherActivity extends Activity {
    private static final String TAG = "DeepLinksCatcherActivity";
    public static final String EXTRA_PAYLOAD = "payload";
    private static final String EXTRA_TOKEN = "token";
    /**
     * Random each time the class loads, so only intents built by start() in the same process carry
     * a matching value; after a process restart, older intents no longer match.
     */
    private static final String TOKEN = UUID.randomUUID().toString();

    /**
     * The payload travels as its string form and is parsed again in onCreate.
     */
    public static void start(Activity activity, JSONObject payload) {
        activity.startActivity(new Intent(activity, DeepLinksCatcherActivity.class)
                .putExtra(EXTRA_PAYLOAD, payload.toString())
                .putExtra(EXTRA_TOKEN, TOKEN));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the matching token the payload extra is ignored and the intent is treated as a
        // plain link.
        String payload = TOKEN.equals(getIntent().getStringExtra(EXTRA_TOKEN))
                ? getIntent().getStringExtra(EXTRA_PAYLOAD) : null;
        if (payload != null) {
            try {
                DeepLinkPayloads.handle(new JSONObject(payload), this);
            } catch (JSONException e) {
                // A payload that is not valid JSON is only logged.
                Logger3.error(TAG, "Bad payload", e);
            }
        } else if (getIntent().getData() != null) {
            Uri link = getIntent().getData();
            // The scheme alone decides between the sign-in redirect and every other link.
            if (AccountTokenHandler.SCHEMES.contains(link.getScheme())) {
                // The account's sign-in redirect: its code becomes the account's token.
                ScopeManager.openScope("ROOT_SCOPE").getInstance(OAuthDeepLinkSource.class).parse(getIntent())
                        .subscribe(new Consumer<UriResolver2.Result>() {
                            // Both callbacks only log; they do not affect the activity.
                            @Override
                            public void accept(UriResolver2.Result result) {
                                Logger3.info(TAG, "Sign-in link: " + result);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) {
                                Logger3.error(TAG, "Sign-in link failed", error);
                            }
                        });
            } else {
                new DeepLinkHandler(this).open(link);
            }
        }
        // Finishes in every branch, including an intent with neither payload nor data, and does
        // not wait for the subscription above.
        finish();
    }
}
