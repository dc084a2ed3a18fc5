/*
 * Resets the settings activity's default account when its preference is tapped.
 */
package unnamed;

import android.preference.Preference;

import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;

public final class SettingsPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity activity;

    @Override
    public final boolean onPreferenceClick(Preference it) {
        SettingsActivity.restoreDefaultAccountFor(this.activity);
        // Returning true tells Android the click was handled, so no further default click handling
        // runs.
        return true;
    }

    public SettingsPreferenceListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
