/*
 * Callback for hosts that react when an alert is confirmed; it receives the fragment that was
 * shown.
 */
package unnamed;

import android.app.DialogFragment;

/**
 * Gets told when the user confirms an alert dialog.
 */
public interface AlertDialogListener {
    void onDialogConfirmed(DialogFragment fragment);
}
