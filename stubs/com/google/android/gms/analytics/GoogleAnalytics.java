/*
 * Stand-in for Google Analytics (com.google.android.gms.analytics, not served here): hands out
 * trackers that record hits on this device and send nothing. The client id ("&cid") is made once
 * per install and kept in the app's preferences, as the real one is.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final String clientId;

    private GoogleAnalytics(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("gaClientId", Context.MODE_PRIVATE);
        String id = prefs.getString("cid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("cid", id).apply();
        }
        clientId = id;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId, clientId);
    }
}
