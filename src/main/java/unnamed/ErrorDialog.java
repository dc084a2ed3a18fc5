/*
 * Builds an alert dialog from two string resource ids kept in the fragment's arguments, which the
 * framework restores when the fragment is recreated. The hosting activity becomes the OK button's
 * listener when it implements AlertDialogListener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * An alert with a title, a message and an OK button; OK reaches the activity when it is an
 * {@link AlertDialogListener}.
 */
public class ErrorDialog extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    public AlertDialogListener listener;

    /**
     * The ids are stored as ints, and onCreateDialog reads them back each time the dialog is
     * built.
     */
    public static ErrorDialog newInstance(int titleId, int messageId) {
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE, titleId);
        args.putInt(ARG_MESSAGE, messageId);
        ErrorDialog dialog = new ErrorDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Static accessor for the listener field, which is null until onAttach runs or when the
     * activity does not implement the interface.
     */
    public static AlertDialogListener getListener(ErrorDialog dialog) {
        return dialog.listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reset on every attach, so a new activity never inherits the previous activity's
        // listener.
        listener = activity instanceof AlertDialogListener ? (AlertDialogListener) activity : null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getInt(ARG_TITLE))
                .setMessage(getArguments().getInt(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, new DialogClickListener3(this))
                .create();
    }
}
