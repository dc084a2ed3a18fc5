/*
 * Unregisters the stored change listener from the SharedPreferences field of the given
 * PreferenceObservable2 when run as an Action. It must receive the same listener instance that was
 * registered, since SharedPreferences matches listeners by identity.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceListenerRemover implements Action {
    @Override
    public final void run() {
        this.preferences.preferences.unregisterOnSharedPreferenceChangeListener(this.listener);
    }

    public final PreferenceObservable2 preferences;
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public PreferenceListenerRemover(PreferenceObservable2 preferences, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences = preferences;
        this.listener = listener;
    }
}
