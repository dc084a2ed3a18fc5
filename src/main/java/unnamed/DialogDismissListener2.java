/*
 * When the dialog closes, resets the owner's processing flag and dialog reference, then reports
 * the selection to an optional callback as success or failure.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final Branch.Selection callback;
    public final Branch owner;
    public final Branch.BranchViewCallback listener;

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Branch.setProcessing(owner, false);
        Branch.setDialog(owner, null);
        // Owner state is cleared before the callback runs, so the callback sees a free owner; with
        // no listener only the reset happens.
        if (this.listener != null) {
            // Whether the owner completed decides the outcome; both branches pass the same
            // selected item and index.
            if (Branch.isCompleted(owner)) {
                this.listener.onSuccess(Branch.Selection.getSelectedItem(this.callback), Branch.Selection.getSelectedIndex(this.callback));
            } else {
                this.listener.onFailure(Branch.Selection.getSelectedItem(this.callback), Branch.Selection.getSelectedIndex(this.callback));
            }
        }
    }

    public DialogDismissListener2(Branch branch, Branch.BranchViewCallback branchViewCallback, Branch.Selection selection) {
        this.owner = branch;
        this.listener = branchViewCallback;
        this.callback = selection;
    }
}
