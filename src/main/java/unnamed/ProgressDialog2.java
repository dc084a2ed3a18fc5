/*
 * A DialogFragment that keeps its message in the arguments bundle, builds an indeterminate
 * ProgressDialog from it, and reports cancellation to the hosting activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * A spinning progress dialog with a message; cancelling it reaches the activity when it is a
 * {@link ContactActionListener}.
 */
public class ProgressDialog2 extends DialogFragment {

    private static final String ARG_MESSAGE = "message";

    public static ProgressDialog2 newInstance(Context context, int messageId) {
        // Resolves the string resource at once, so the stored argument is plain text.
        return newInstance(context.getString(messageId));
    }

    public static ProgressDialog2 newInstance(String message) {
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        ProgressDialog2 dialog = new ProgressDialog2();
        // Arguments survive re-creation of the fragment by the system, unlike constructor
        // parameters.
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setMessage(getArguments().getString(ARG_MESSAGE));
        // Touches outside don't cancel it; the back key still can, which reaches onCancel below.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // super runs first; then only an activity implementing ContactActionListener hears of it.
        super.onCancel(dialog);
        Activity activity = getActivity();
        if (activity instanceof ContactActionListener) {
            ((ContactActionListener) activity).onDialogCancelled(this);
        }
    }
}
