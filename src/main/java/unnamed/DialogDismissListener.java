/*
 * Callback told which DialogFragment was dismissed, via its only argument.
 */
package unnamed;

import android.app.DialogFragment;

public interface DialogDismissListener {
    void onDialogDismissed(DialogFragment dialogFragment);
}
