package unnamed;

import android.preference.Preference;

import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;

/**
 * Preference click handler that calls SettingsActivity's static restoreDefaultAccountFor on the
 * activity it holds.
 */
public final class SettingsPreferenceListener2 implements Preference.OnPreferenceClickListener {
    public final SettingsActivity activity;

    public SettingsPreferenceListener2(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.restoreDefaultAccountFor(this.activity);
        // Returning true tells the preference framework that the click was handled.
        return true;
    }
}
