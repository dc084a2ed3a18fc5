/*
 * When run, unregisters one change listener from the preferences held by its owner.
 */
package unnamed;

import android.content.SharedPreferences;

/** [Action] implementation unsubscribing the [listener]. */
public final class PreferencesUnsubscriber implements Action {

    public final PreferenceObservable2 owner;
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public PreferencesUnsubscriber(PreferenceObservable2 owner,
        SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override public final void run() {
        // The preferences are read from the owner when run executes, not captured at construction.
        SharedPreferences preferences = owner.preferences;
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
