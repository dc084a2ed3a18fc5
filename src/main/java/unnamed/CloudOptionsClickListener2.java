/*
 * Responds to a click on a cloud-option checkbox preference by saving the new state, updating a
 * related checkbox and switching the screen's loading state.
 */
package unnamed;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.mitavik.mobile.bcr.ui.activity.auth.CloudOptionsActivity;

public class CloudOptionsClickListener2 implements Preference.OnPreferenceClickListener {
    public final CloudOptionsActivity activity;
    public final CheckBoxPreference checkBox;
    public final CheckBoxPreference dependentCheckBox;

    public CloudOptionsClickListener2(CloudOptionsActivity activity, CheckBoxPreference checkBox, CheckBoxPreference dependentCheckBox) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dependentCheckBox = dependentCheckBox;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The preference has already flipped by the time the click is reported, so isChecked is
        // the state the user just chose.
        boolean isChecked = ((CheckBoxPreference) preference).isChecked();
        AccountStore.setOptionEnabled(activity, isChecked);
        // checkBox is enabled only while dependentCheckBox is checked, whichever preference was
        // clicked.
        checkBox.setEnabled(dependentCheckBox.isChecked());
        CloudOptionsActivity.setLoading(activity, isChecked);
        // Returning true tells Android the click was handled.
        return true;
    }
}
