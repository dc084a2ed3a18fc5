/*
 * Wraps the default SharedPreferences with typed getters and setters. Writes use apply, so they
 * are queued asynchronously and return at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;

/**
 * The app's default shared preferences, opened on the Application's context.
 */
public final class AppPreferences {
    public final SharedPreferences preferences;

    /**
     * Accepts any preferences instance; the other two creation paths both pass the default one.
     */
    public AppPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** As the scope builds it (OcrLanguageModelFactory): on the context's default preferences. */
    @Inject
    public AppPreferences(Context context) {
        this(PreferenceManager.getDefaultSharedPreferences(context));
    }

    /**
     * For use outside injection: builds a new wrapper on each call from the app context, still
     * over the same default preferences file.
     */
    public static AppPreferences getInstance() {
        return new AppPreferences(PreferenceManager.getDefaultSharedPreferences(AppComponent.Companion.getAppContext()));
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public final void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public final void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
