/*
 * Preference click listener that starts a CSV export through the settings activity, and returns
 * true to mark the click as handled.
 */
package unnamed;

import android.preference.Preference;

import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;

public final class SettingsPreferenceClickListener3 implements Preference.OnPreferenceClickListener {
    public final SettingsActivity activity;

    @Override
    public final boolean onPreferenceClick(Preference it) {
        SettingsActivity.exportToCsvFor(this.activity);
        return true;
    }

    public SettingsPreferenceClickListener3(SettingsActivity activity) {
        this.activity = activity;
    }
}
