/*
 * Keeps counters, timestamps and a shown flag for the GDPR ads and analytics dialogs and the
 * rate-us dialog in SharedPreferences that are opened lazily on first access. Getters return 0, 0L
 * or false when nothing was saved. Increment methods read the current value and write it plus one.
 * Reset methods store the current time from the injected Clock. Writes use apply, which updates
 * the in-memory values at once and writes to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the counters and timestamps of the GDPR and rate-us dialogs.
 */
public final class GdprPreferences2 {
    public static final Companion Companion = new Companion();
    /**
     * Created in the constructor; ReminderPreferencesProvider builds the SharedPreferences on the
     * first getPreferences call.
     */
    public final Lazy preferences$delegate;
    public final Clock timeProvider;

    public final int getAdsCounter() {
        return getPreferences().getInt("GDPR_DIALOG_ADS_COUNTER_KEY", 0);
    }

    public final int getAnalyticsCounter() {
        return getPreferences().getInt("GDPR_DIALOG_ANALYTICS_COUNTER_KEY", 0);
    }

    public final int getSavedCardsCount() {
        return getPreferences().getInt("GDPR_COUNT_SAVED_CARDS", 0);
    }

    public final long getAdsTimestamp() {
        return getPreferences().getLong("GDPR_DIALOG_ADS_KEY", 0L);
    }

    public final long getAnalyticsTimestamp() {
        return getPreferences().getLong("GDPR_DIALOG_ANALYTICS_KEY", 0L);
    }

    public final long getTimestamp() {
        return getPreferences().getLong("TIMESTAMP_KEY", 0L);
    }

    public final boolean isRateUsShown() {
        return getPreferences().getBoolean("GDPR_RATE_US_SHOWN_KEY", false);
    }

    public final long getRateUsTimestamp() {
        return getPreferences().getLong("RATE_US_TIMESTAMP_KEY", 0L);
    }

    public final void incrementSavedCardsCount() {
        // For example, a stored count of 4 becomes 5, and a count never saved reads as 0 and
        // becomes 1.
        int count = getSavedCardsCount();
        getPreferences().edit()
                        .putInt("GDPR_COUNT_SAVED_CARDS", count + 1)
                        .apply();
    }

    public final void incrementAdsCounter() {
        int counter;
        counter = getAdsCounter() + 1;
        getPreferences().edit()
                        .putInt("GDPR_DIALOG_ADS_COUNTER_KEY", counter)
                        .apply();
    }

    public final void incrementAnalyticsCounter() {
        int counter;
        counter = getAnalyticsCounter() + 1;
        getPreferences().edit()
                        .putInt("GDPR_DIALOG_ANALYTICS_COUNTER_KEY", counter)
                        .apply();
    }

    public final void resetAdsTimestamp() {
        // Resetting overwrites the timestamp with the current time; it does not clear it to 0.
        this.saveCurrentTime("GDPR_DIALOG_ADS_KEY");
    }

    public final void resetAnalyticsTimestamp() {
        this.saveCurrentTime("GDPR_DIALOG_ANALYTICS_KEY");
    }

    public final void resetTimestamp() {
        this.saveCurrentTime("TIMESTAMP_KEY");
    }

    public final void setRateUsShown() {
        getPreferences().edit()
                        .putBoolean("GDPR_RATE_US_SHOWN_KEY", true)
                        .apply();
    }

    public final void resetRateUsTimestamp() {
        this.saveCurrentTime("RATE_US_TIMESTAMP_KEY");
    }

    /**
     * Stores the clock's milliseconds under the given key; until this runs for a key, its getter
     * returns 0.
     */
    public final void saveCurrentTime(String timestampKey) {
        getPreferences().edit()
                        .putLong(timestampKey, this.timeProvider.currentTimeMillis())
                        .apply();
    }

    public static final class Companion {
        public Companion() {}
    }

    public final SharedPreferences getPreferences() {
        // The cast is needed because the lazy holder returns Object.
        return (SharedPreferences) preferences$delegate.getValue();
    }

    public GdprPreferences2(Context context, Clock time) {
        // Null arguments throw here, before any field is set.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(time, "time");
        this.timeProvider = time;
        this.preferences$delegate = LazyFactory.lazy(new ReminderPreferencesProvider(context));
    }
}
