/*
 * Dialog answer callback: onConfirm on confirmation, the inherited dismissal callback otherwise.
 */
package unnamed;

import android.app.DialogFragment;

/**
 * Gets the answer of a {@link ConfirmDialog}: confirmed, or dismissed without confirming.
 */
public interface ContactEditListener extends DialogDismissListener {
    void onConfirm(DialogFragment fragment);
}
