/*
 * Action that, when run, unregisters the stored listener from the holder's SharedPreferences;
 * removal matches the listener instance, so this must be the same object that was registered.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceListenerRemover2 implements Action {

    public final PreferenceObservable preferencesHolder;
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    public PreferenceListenerRemover2(PreferenceObservable preferencesHolder, SharedPreferences.OnSharedPreferenceChangeListener preferenceListener) {
        this.preferencesHolder = preferencesHolder;
        this.preferenceListener = preferenceListener;
    }

    @Override
    public final void run() {
        this.preferencesHolder.preferences.unregisterOnSharedPreferenceChangeListener(this.preferenceListener);
    }
}
