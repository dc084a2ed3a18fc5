package unnamed;

import android.content.DialogInterface;

/**
 * Notifies the dialog's listener when a dialog button is clicked.
 *
 * @see EditTextDialog#listener
 */

public class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final EditTextDialog host;

    public DialogClickListener2(
            final EditTextDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int whichButton) {
        DialogDismissListener listener = this.host.listener;
        if (listener != null) {
            listener.onDialogDismissed(this.host);
        }
    }
}
