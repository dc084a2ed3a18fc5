/*
 * Attaches the positive-button click handler once the dialog is shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogShowListener
        implements DialogInterface.OnShowListener {
    public final EditTextDialog presenter;
    public final AlertDialog dialog;

    public DialogShowListener(EditTextDialog presenter, AlertDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface d) {
        // The button exists only after the dialog is shown; setting its listener directly bypasses
        // the dialog's automatic dismiss on click.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PositiveButtonClickListener(this));
    }
}
