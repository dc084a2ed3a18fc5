/*
 * Handles a choice in a destination dialog. It reads the SaveMode at the clicked position from the
 * preference's adapter, lets the change listener accept or refuse it, and then closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.mitavik.mobile.bcr.ui.widget.SaveToPreference;

/**
 * {@link DialogInterface.OnClickListener} that passes click events to {@link SaveToPreference}.
 */
public class SaveToPreferenceClickListener implements DialogInterface.OnClickListener {
    public final SaveToPreference preference;

    public SaveToPreferenceClickListener(SaveToPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SaveMode mode = (SaveMode) SaveToPreference.adapterOf(this.preference).getItem(which);
        // The destination changes only if the listener accepts. The positive click and the dismiss
        // below run in both cases.
        if (SaveToPreference.notifyChangeListener(this.preference, mode)) {
            this.preference.setDestination(mode);
        }

        this.preference.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
