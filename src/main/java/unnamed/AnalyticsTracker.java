/*
 * Sends Google Analytics hits: screen views, events built from GaEventData, and a device-info
 * event that carries the client and advertising IDs as custom dimensions. The constructor only
 * stores the context and config provider, so initTracker must run before any hit can go out. Each
 * sending method checks the tracker field first and, while it is null, either logs a warning or
 * does nothing.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

public final class AnalyticsTracker {

    public static final Companion companion = new Companion(null);
    public Tracker tracker;
    public final ConfigProvider configurator;
    public final Context context;

    /**
     * The library call blocks and is rejected on the main thread, and any exception it throws ends
     * in the catch below. In that case the method returns the literal string "null" rather than a
     * null reference.
     */
    public final String getAdvertisingId() {
        String id;
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
            jBa.try_(adInfo, "adInfo");
            id = adInfo.getId();
            jBa.try_(id, "adInfo.id");
        } catch (Exception e) {
            Logger3.error("GoogleAnalytics", "Can not find Google advertising ID", e);
            id = "null";
        }
        return id;
    }

    /**
     * Reads the tracker's "&cid" client ID field and returns "" when the tracker is not
     * initialized or the field is unset, so callers never receive null.
     */
    public final String getClientId() {
        Tracker tracker = this.tracker;
        String str = null;
        if (tracker != null) {
            String str2 = tracker.get("&cid");
            if (str2 != null) {
                str = str2;
            }
        }
        if (str != null) {
            return str;
        }
        return "";
    }

    /**
     * Builds the tracker from the configurator's resource ID. If either the GoogleAnalytics
     * instance or the new tracker is null, the field keeps its old value and nothing is logged. A
     * second call replaces an existing tracker.
     */
    public final void initTracker() {
        GoogleAnalytics instance = GoogleAnalytics.getInstance(this.context);
        if (instance != null) {
            Tracker newTracker = instance.newTracker(this.configurator.getConfigResId());
            if (newTracker != null) {
                this.tracker = newTracker;
                Logger3.info("GoogleAnalytics", "initialized successfuly");
            }
        }
    }

    /**
     * Dimension 1 gets the client ID, which may be "", and dimension 2 gets the advertising ID,
     * which may be "null". Both lookups run before the tracker check, so the blocking ID lookup
     * happens even when nothing is sent.
     */
    public final void sendDeviceInfo() {
        String clientId = getClientId();
        String advertisingId = getAdvertisingId();
        Tracker tracker = this.tracker;
        if (tracker != null) {
            tracker.send(
                    new HitBuilders.EventBuilder()
                            .setCustomDimension(1, clientId)
                            .setCustomDimension(2, advertisingId)
                            .build());
        }
    }

    /**
     * Category and action are always set, while label, value, extra parameters and custom
     * dimensions are set only when non-null. Dimensions are applied after setAll, so a dimension
     * overrides a parameter with the same key; for example, {1:"a"} becomes "&cd1"="a".
     */
    public final Map<String, String> buildEventMap(GaEventData data) {
        HitBuilders.EventBuilder dataBuilder =
                new HitBuilders.EventBuilder().setCategory(data.getCategory()).setAction(data.getAction());
        if (data.getLabel() != null) {
            dataBuilder.setLabel(data.getLabel());
        }
        if (data.getValue() != null) {
            dataBuilder.setValue(data.getValue().longValue());
        }
        if (data.getParametersMap() != null) {
            dataBuilder.setAll(data.getParametersMap());
        }
        if (data.getCustomDimensionsMap() != null) {
            for (Map.Entry<Integer, String> entry : data.getCustomDimensionsMap().entrySet()) {
                dataBuilder.setCustomDimension(entry.getKey().intValue(), entry.getValue());
            }
        }
        Map<String, String> build = dataBuilder.build();
        jBa.try_(build, "dataBuilder.build()");
        return build;
    }

    public final void trackEvent(GaEventData gaEventData) {
        jBa.byte_(gaEventData, "data");
        Tracker tracker2 = this.tracker;
        if (tracker2 != null) {
            tracker2.send(buildEventMap(gaEventData));
            // A missing label is printed as "null" in this log line.
            Logger3.info("GoogleAnalytics", "Event " + gaEventData.getAction() + " tracked with label " + gaEventData.getLabel());
            return;
        }
        Logger3.warn("GoogleAnalytics", "Tracker isn't initialized");
    }

    /** The analytics instance that the tracker's hits go through (opt-out is set on it). */
    public final GoogleAnalytics analytics() {
        return GoogleAnalytics.getInstance(this.context);
    }

    public final void trackScreen(String screenName) {
        jBa.byte_(screenName, "screenName");
        Tracker tracker2 = this.tracker;
        if (tracker2 != null) {
            // The screen name stays set on the tracker, so later hits from it also carry this name
            // until another screen is tracked.
            tracker2.setScreenName(screenName);
            tracker2.send(new HitBuilders.ScreenViewBuilder().build());
            Logger3.info("GoogleAnalytics", "Screen " + screenName + " tracked");
            return;
        }
        Logger3.warn("GoogleAnalytics", "Tracker isn't initialized");
    }

    public AnalyticsTracker(Context context, ConfigProvider configProvider) {
        jBa.byte_(context, "context");
        jBa.byte_(configProvider, "googleAnalyticsConfigurator");
        this.context = context;
        this.configurator = configProvider;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The fBa argument is ignored; this constructor just delegates to the no-argument one.
         */
        public Companion(fBa marker) {
            this();
        }
    }
}
