/*
 * Attached to the dialog's text field; it acts only when the field gains focus.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

/**
 * Opens the soft keyboard as soon as the dialog's text field takes the focus.
 */
public class EditTextFocusListener implements View.OnFocusChangeListener {
    public final EditTextDialog owner;
    public final AlertDialog dialog;

    public EditTextFocusListener(EditTextDialog owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // ALWAYS_VISIBLE on the dialog window makes the keyboard show; losing focus changes
            // nothing, so the keyboard is not hidden here.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
