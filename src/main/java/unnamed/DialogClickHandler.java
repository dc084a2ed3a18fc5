/*
 * A click listener that tells the owning ConfirmDialog's listener that the dialog was confirmed,
 * and does nothing while no listener is set.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogClickHandler implements DialogInterface.OnClickListener {

    public final ConfirmDialog owner;

    public DialogClickHandler(ConfirmDialog confirmDialog) {
        this.owner = confirmDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        if (ConfirmDialog.getListener(owner) != null) {
            ConfirmDialog.getListener(owner).onConfirm(owner);
        }
    }
}
