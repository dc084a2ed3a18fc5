/*
 * Shows or hides one progress dialog in a fragment's child fragment manager, found by the tag
 * "progress_tag".
 */
package unnamed;

import android.support.v4.app.Fragment;

public final class ProgressDialogs {

    public static final void toggleProgressDialogVisibility(Fragment fragment, boolean show, String stringArgs, int messageArgs) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$toggleProgressDialogVisibility");
        Intrinsics.checkParameterIsNotNull(stringArgs, "title");
        // Does nothing when the fragment is not added or its state is already saved, because
        // fragment transactions then cannot be committed.
        if (fragment.isAdded() && !fragment.isStateSaved()) {
            Fragment progress = fragment.getChildFragmentManager().findFragmentByTag("progress_tag");
            // Dismisses only a dialog that is present and shows one only when none is present, so
            // repeated calls never stack dialogs.
            if (progress != null && !show) {
                ((ProgressDialogFragment) progress).dismissAllowingStateLoss();
                // Running pending transactions at once makes the next tag lookup see this change.
                fragment.getChildFragmentManager().executePendingTransactions();
            } else if (progress == null && show) {
                ProgressDialogFragment.Companion.newInstance(stringArgs, messageArgs).show(fragment.getChildFragmentManager(), "progress_tag");
                fragment.getChildFragmentManager().executePendingTransactions();
            }
        }

    }
}
