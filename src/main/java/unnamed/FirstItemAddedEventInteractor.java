/*
 * Sends one tracking event the first time a card is added, and records in private preferences that
 * it was sent. onFirstItemAdded moves the work onto the io scheduler. trackFirstItemAddedIfNeeded
 * reads the flag and, when it is unset, sends the event with no parameters and then sets the flag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Sends the attribution event of the first card added, once per install.
 */
public final class FirstItemAddedEventInteractor {
    public static final String EVENT_NAME = "first_item_added";
    public static final String TRACKED_KEY = "FIRST_ITEM_ADDED_TRACKED";

    public final AppsFlyerInteractor appsFlyerInteractor;
    public final SharedPreferences preferences;
    public final SchedulerProvider schedulers;

    public FirstItemAddedEventInteractor(AppsFlyerInteractor appsFlyerInteractor, Context context, SchedulerProvider schedulers) {
        Intrinsics.checkNotNullParameter(appsFlyerInteractor, "appsFlyerInteractor");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        this.appsFlyerInteractor = appsFlyerInteractor;
        this.preferences = context.getSharedPreferences("FirstItemAddedEventInteractor", Context.MODE_PRIVATE);
        this.schedulers = schedulers;
    }

    public final void onFirstItemAdded() {
        Completable.fromAction(new Action() {
            @Override
            public void run() {
                trackFirstItemAddedIfNeeded();
            }
        }).subscribeOn(this.schedulers.io()).subscribe(Functions.EMPTY_ACTION, FirstItemAddedErrorConsumer.INSTANCE);
    }

    public final void trackFirstItemAddedIfNeeded() {
        if (this.preferences.getBoolean(TRACKED_KEY, false)) {
            return;
        }
        this.appsFlyerInteractor.trackEvent(new AppsFlyerEvent(EVENT_NAME, new HashMap<String, Object>()));
        // Set only after trackEvent returns, so a send that throws leaves the flag false and the
        // next call tries again.
        this.preferences.edit().putBoolean(TRACKED_KEY, true).apply();
    }
}
