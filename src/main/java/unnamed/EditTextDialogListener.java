/*
 * Callback for a text-entry dialog: the submitting fragment and its text arrive together.
 */
package unnamed;

import android.app.DialogFragment;

/**
 * Gets the text that the user submits in an {@link EditTextDialog}, and its dismissal.
 */
public interface EditTextDialogListener extends DialogDismissListener {
    void onTextSubmitted(DialogFragment fragment, String text);
}
