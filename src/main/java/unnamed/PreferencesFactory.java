/*
 * Wraps the "InstallPreferences" SharedPreferences file to store the last saved version code as an
 * int. Reads and writes go through getPrefs, which returns the value of the prefs$delegate object
 * created in the constructor from a SharedPreferencesProvider2. The static accessors give access
 * to the context and to openInstallPreferences through an instance passed in.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesFactory {
    public static final Companion Companion = new Companion(null);
    private static final String KEY_LAST_SAVED_VERSION_CODE = "KEY_LAST_SAVED_VERSION_CODE";
    private static final String PREFERENCES_NAME = "InstallPreferences";
    public final Context context;
    public final Lazy prefs$delegate;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes an fBa marker, ignores it and delegates to the no-argument constructor.
         */
        public Companion(fBa constructorMarker) {
            this();
        }
    }

    public final SharedPreferences openInstallPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, 0);
        jBa.try_(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    public final int getLastSavedVersionCode() {
        // Returns 0 when the key has never been written.
        return getPrefs().getInt(KEY_LAST_SAVED_VERSION_CODE, 0);
    }

    public final void setLastSavedVersionCode(int value) {
        // apply() updates the in-memory preferences at once and writes to disk asynchronously,
        // with no success result.
        getPrefs().edit().putInt(KEY_LAST_SAVED_VERSION_CODE, value).apply();
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) this.prefs$delegate.getValue();
    }

    public PreferencesFactory(Context context) {
        jBa.byte_(context, "context");
        this.context = context;
        this.prefs$delegate = LazyKt.lazy(new SharedPreferencesProvider2(this));
    }

    public static final Context getContext(PreferencesFactory $this) {
        return $this.context;
    }

    public static final SharedPreferences getInstallPreferences(PreferencesFactory $this, Context context) {
        return $this.openInstallPreferences(context);
    }
}
