/*
 * Holds a SharedPreferences instance and a change listener; when run as an Action, it detaches
 * that listener from those preferences, and constructing it registers nothing.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceListenerRegistration implements Action {
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;
    public final SharedPreferences preferences;

    public PreferenceListenerRegistration(SharedPreferences sharedPreferences, SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.preferences = sharedPreferences;
        this.listener = onSharedPreferenceChangeListener;
    }

    @Override
    public final void run() {
        this.preferences.unregisterOnSharedPreferenceChangeListener(this.listener);
    }
}
