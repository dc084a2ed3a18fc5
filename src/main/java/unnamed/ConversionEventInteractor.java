/*
 * Turns each attribution map it receives into an analytics event and logs it through the injected
 * logger.
 */
package unnamed;

import java.util.Map;

/**
 * Reports the install's attribution data, when the attribution SDK hands it over, as an analytics
 * event.
 */
public final class ConversionEventInteractor implements ConversionCallback {
    /**
     * The event name under which every attribution report is logged.
     */
    public static final String EVENT_NAME = "install_conversion";

    public final AnalyticsLogger firebaseAnalyticsInteractor;

    public ConversionEventInteractor(AnalyticsLogger firebaseAnalyticsInteractor) {
        // A null logger fails here at construction, not later when data arrives.
        Intrinsics.checkNotNullParameter(firebaseAnalyticsInteractor, "firebaseAnalyticsInteractor");
        this.firebaseAnalyticsInteractor = firebaseAnalyticsInteractor;
    }

    @Override
    public void onConversionDataReceived(Map<String, String> conversionData) {
        Intrinsics.checkNotNullParameter(conversionData, "conversionData");
        // Passes the map on whole and unfiltered as the event's parameters.
        this.firebaseAnalyticsInteractor.logEvent(new AnalyticsEventParameter(EVENT_NAME, conversionData));
    }
}
