/*
 * Forwards a dialog's confirm click to the listener of the owning ErrorDialog.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final ErrorDialog owner;

    public DialogClickListener3(ErrorDialog errorDialog) {
        this.owner = errorDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // With no listener set the click does nothing; the dialog and which arguments are ignored.
        if (ErrorDialog.getListener(this.owner) != null) {
            ErrorDialog.getListener(this.owner).onDialogConfirmed(this.owner);
        }
    }
}
