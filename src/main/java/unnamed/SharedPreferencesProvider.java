/*
 * Supplies the default SharedPreferences for the settings activity on demand, so the lookup waits
 * until getValue is called.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;

public final class SharedPreferencesProvider extends FunctionBase<SharedPreferences> implements BooleanSupplier<SharedPreferences> {

    public final SettingsActivity activity;

    @Override
    public final SharedPreferences getValue() {
        // Nothing is cached: each call repeats the PreferenceManager lookup with the activity as
        // the Context.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);

        return defaultSharedPreferences;
    }

    public SharedPreferencesProvider(SettingsActivity activity) {
        super(0);
        this.activity = activity;
    }
}
