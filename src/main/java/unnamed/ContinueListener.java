/*
 * Continues an interrupted save from the dialog, using the save type the activity already holds.
 */
package unnamed;

import android.content.DialogInterface;

import com.mitavik.mobile.bcr.lite.EditContactActivity;

/**
 * The save dialog's negative button: the save goes on in the mode chosen, with no account picked
 * yet.
 */
public class ContinueListener implements DialogInterface.OnClickListener {
    public final EditContactActivity activity;

    public ContinueListener(EditContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads the activity's current save type and passes null in place of an account.
        EditContactActivity.saveContactFor(activity, EditContactActivity.getContactSaveType$p(activity), null);
    }
}
