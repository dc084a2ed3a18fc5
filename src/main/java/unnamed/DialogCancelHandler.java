/*
 * Forwards the negative button to the ConfirmDialog's listener. With no listener set, the click
 * reaches nobody.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The negative button of a {@link ConfirmDialog}: it tells the listener that the dialog was
 * dismissed without confirming.
 */
public class DialogCancelHandler implements DialogInterface.OnClickListener {
    public final ConfirmDialog owner;

    public DialogCancelHandler(ConfirmDialog confirmDialog) {
        this.owner = confirmDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The button index is ignored, so any button that this handler is attached to reports a
        // dismissal.
        if (ConfirmDialog.getListener(owner) != null) {
            ConfirmDialog.getListener(owner).onDialogDismissed(owner);
        }
    }
}
