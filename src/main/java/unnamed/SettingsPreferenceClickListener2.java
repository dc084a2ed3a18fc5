/*
 * Whenever the preference is clicked, calls SettingsActivity.startCardCountFor for the held
 * activity. It returns true, which tells Android the click was handled.
 */
package unnamed;

import android.preference.Preference;

import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;

public final class SettingsPreferenceClickListener2 implements Preference.OnPreferenceClickListener {
    public final SettingsActivity activity;

    public SettingsPreferenceClickListener2(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.startCardCountFor(activity);
        return true;
    }
}
