/*
 * Callback told which dialog fragment has just been shown.
 */
package unnamed;

import android.app.DialogFragment;

public interface DialogListener {

    void onDialogShown(DialogFragment dialogFragment);
}
