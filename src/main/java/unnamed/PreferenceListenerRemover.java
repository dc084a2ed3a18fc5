package unnamed;

import android.content.SharedPreferences;

public final class PreferenceListenerRemover implements Iua {
    @Override
    public final void run() {
        // This must receive the same listener instance that was registered, or nothing is removed.
        this.preferences.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this.listener);
    }

    public final Preferences preferences;
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public PreferenceListenerRemover(Preferences preferences, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences = preferences;
        this.listener = listener;
    }
}
