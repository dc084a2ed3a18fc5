package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's stored settings and flags, kept in the default shared preferences.
 */
public final class AccountStore {

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
