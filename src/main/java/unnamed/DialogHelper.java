/*
 * Static helpers that show and dismiss DialogFragments by tag through the activity's platform
 * FragmentManager. Each offers the ordinary path or the one that tolerates state loss.
 */
package unnamed;

import android.app.Activity;
import android.app.DialogFragment;

/**
 * Shows dialog fragments under a tag.
 */
public final class DialogHelper {

    /**
     * With allowStateLoss the dialog is shown even after the activity saved its state, as happens
     * when a result arrives before the activity is resumed.
     */
    public static void showDialog(Activity activity, DialogFragment dialog, String tag, boolean allowStateLoss) {
        if (allowStateLoss) {
            activity.getFragmentManager().beginTransaction().add(dialog, tag).commitAllowingStateLoss();
        } else {
            // show commits normally, which throws IllegalStateException once the activity has
            // saved its state.
            dialog.show(activity.getFragmentManager(), tag);
        }
    }

    /** Dismisses the dialog shown under the tag, if there is one. */
    public static void dismiss(Activity activity, String tag, boolean allowStateLoss) {
        // The cast assumes the tag belongs to a DialogFragment. Any other fragment under that tag
        // throws ClassCastException.
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        if (dialog == null) {
            return;
        }
        if (allowStateLoss) {
            dialog.dismissAllowingStateLoss();
        } else {
            dialog.dismiss();
        }
    }
}
