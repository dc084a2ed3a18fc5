/*
 * Dialog button listener: a click on any button, whatever its index, goes to
 * ProgressDialogFragment.dismissWithResult for the fragment it was built with.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The progress dialog's cancel button: tells the dialog's owner and closes the dialog.
 */
public final class CancelButtonListener implements DialogInterface.OnClickListener {
    public final ProgressDialogFragment fragment;

    public CancelButtonListener(ProgressDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProgressDialogFragment.dismissWithResult(this.fragment);
    }
}
