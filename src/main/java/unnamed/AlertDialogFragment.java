/*
 * Shows an alert whose title, message and buttons come from resource ids in its arguments, then
 * returns the outcome as an activity result. The arguments are written by AlertDialogs.Builder.
 * deliver turns a click or a cancel into a result code and sends it to the parent fragment, or
 * else to an activity that listens for results.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

/**
 * An alert built by AlertDialogs.Builder. The pressed button (positive: RESULT_OK, negative or
 * cancel: RESULT_CANCELED) goes to onActivityResult of the fragment that showed it, else of its
 * activity, with the dialog type as request code and the builder's extras as data.
 */
public class AlertDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // getInt returns 0 for a key the builder never set, so 0 means "absent" and that part of
        // the dialog is left out.
        if (args.getInt("title") != 0) {
            builder.setTitle(args.getInt("title"));
        }
        if (args.getInt("message") != 0) {
            builder.setMessage(args.getInt("message"));
        }
        if (args.getInt("positive") != 0) {
            builder.setPositiveButton(args.getInt("positive"), this);
        }
        if (args.getInt("negative") != 0) {
            builder.setNegativeButton(args.getInt("negative"), this);
        }
        AlertDialog dialog = builder.create();
        // Only the touch-outside flag is applied to the dialog; the builder applies the cancelable
        // flag to the fragment itself.
        dialog.setCanceledOnTouchOutside(args.getBoolean("canceled_on_touch_outside"));
        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button other than positive, in practice the negative one, counts as canceled.
        deliver(which == DialogInterface.BUTTON_POSITIVE ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        deliver(Activity.RESULT_CANCELED);
    }

    public final void deliver(int resultCode) {
        Bundle args = getArguments();
        // The builder's extras, stored with putSerializable or putInt, come back to the host in
        // this intent.
        Intent data = new Intent().putExtras(args.getBundle("extras"));
        int requestCode = args.getInt("type");
        Fragment parent = getParentFragment();
        // A parent fragment takes precedence. With neither a parent nor a listening activity, the
        // result is dropped.
        if (parent != null) {
            parent.onActivityResult(requestCode, resultCode, data);
        } else if (getActivity() instanceof ActivityResultListener) {
            ((ActivityResultListener) getActivity()).onActivityResult(requestCode, resultCode, data);
        }
    }
}
