/*
 * Shows a dialog that cannot be cancelled by the system, with a title, a progress bar and a Cancel
 * button handled by CancelButtonListener. Factory.newInstance stores the title and a request code
 * in the arguments bundle. notifyTargetAndDismiss passes that request code to onCancelClick on an
 * ExportMenuView parent fragment or host, then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import com.mitavik.mobile.bcr.lite.R;

import java.util.HashMap;

public final class ProgressDialogFragment extends DialogFragment {

    public HashMap viewCache;

    // Static entry point used by the cancel button listener.
    public static final void dismissWithResult(ProgressDialogFragment fragment) {
        fragment.notifyTargetAndDismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Back presses and outside touches cannot close the dialog, so it has to be closed by code
        // such as the Cancel button.
        setCancelable(false);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        String string;
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        Bundle args = getArguments();
        // A missing arguments bundle or a missing title key falls back to an empty title instead
        // of passing null.
        if (args == null || (string = args.getString("TITLE_KEY")) == null) {
            string = "";
        }
        builder.setTitle(string);
        builder.setNegativeButton(R.string.button_cancel, new CancelButtonListener(this));
        builder.setView(new ProgressBar(requireContext()));
        AlertDialog create = builder.create();
        return create;
    }

    public final void notifyTargetAndDismiss() {
        Fragment parentFragment = getParentFragment();
        // Request code used for the host branch; it stays 0 when there are no arguments, which
        // matches the parent-fragment branch.
        int i = 0;
        if (parentFragment instanceof ExportMenuView) {
            ExportMenuView exportMenuView = (ExportMenuView) parentFragment;
            Bundle arguments = getArguments();
            exportMenuView.onCancelClick(arguments != null ? arguments.getInt("REQUEST_CODE_KEY") : 0);
        }
        // This check is separate from the parent-fragment check, so if both the parent and the
        // host are ExportMenuView, onCancelClick runs twice.
        Object targetFragment = getHost();
        if (targetFragment instanceof ExportMenuView) {
            ExportMenuView exportMenuView2 = (ExportMenuView) targetFragment;
            Bundle arguments2 = getArguments();
            if (arguments2 != null) {
                i = arguments2.getInt("REQUEST_CODE_KEY");
            }
            exportMenuView2.onCancelClick(i);
        }
        // Dismisses whether or not an ExportMenuView was found.
        dismiss();
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clearViewCache does nothing when viewCache is null.
        clearViewCache();
    }

    public static final Factory Companion = new Factory();

    public static final class Factory {
        public Factory() {}

        /**
         * Example: newInstance("Exporting", 3) gives a dialog titled Exporting whose cancel
         * reports request code 3.
         */
        public final DialogFragment newInstance(String str, int i) {
            ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("TITLE_KEY", str);
            bundle.putInt("REQUEST_CODE_KEY", i);
            progressDialogFragment.setArguments(bundle);
            return progressDialogFragment;
        }
    }
}
