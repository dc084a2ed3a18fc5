/*
 * Click listener for a settings preference that forwards every click to the SettingsActivity
 * presenter's onPreferenceClicked.
 */
package unnamed;

import android.preference.Preference;

import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;

public final class SettingsPreferenceClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsActivity settingsActivity;

    public SettingsPreferenceClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        settingsActivity.getPresenter().onPreferenceClicked();
        // Returning true tells the Preference framework the click was handled.
        return true;
    }
}
