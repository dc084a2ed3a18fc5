/*
 * Adds to the inherited dismiss callback a result callback that carries the dialog and its text.
 */
package unnamed;

import android.app.DialogFragment;

/**
 * Told by a dialog that it ended with a value (an e-mail, a new password), or was dismissed.
 */
public interface DialogResultListener extends DialogDismissListener {
    void onDialogResult(DialogFragment fragment, String result);
}
