/*
 * Passes each new value, cast to SaveMode, to SettingsActivity.checkSaveMode, whose Boolean
 * decides whether the preference change is kept.
 */
package unnamed

import android.preference.Preference
import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity

class PreferenceChangeListener2(private val activity: SettingsActivity) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference?, obj: Any?): Boolean {
        return SettingsActivity.checkSaveMode(activity, (obj as SaveMode))
    }
}
