/*
 * Stand-in for Google Analytics (com.google.android.gms.analytics, not served here): hands out
 * trackers that record hits on this device and send nothing. The client id ("&cid") is made once
 * per install and kept in the app's preferences, as the real one is.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.UUID;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final String clientId;
    private final Context context;
    volatile boolean optOut;

    private GoogleAnalytics(Context context) {
        this.context = context;
        SharedPreferences prefs = context.getSharedPreferences("gaClientId", Context.MODE_PRIVATE);
        String id = prefs.getString("cid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("cid", id).apply();
        }
        clientId = id;
    }

    /** One for the application (a test's new Application gets a new one). */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != application) {
            instance = new GoogleAnalytics(application);
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId, clientId);
    }

    /** A tracker configured by an XML resource: its string "ga_trackingId" is the tracking id. */
    public Tracker newTracker(int configResId) {
        String trackingId = null;
        try (XmlResourceParser parser = context.getResources().getXml(configResId)) {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && "string".equals(parser.getName())
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
        } catch (Exception e) {
            return null;
        }
        return trackingId == null ? null : newTracker(trackingId);
    }

    /** While opted out, the trackers record no hits. */
    public void setOptOut(boolean optOut) {
        this.optOut = optOut;
    }
}
