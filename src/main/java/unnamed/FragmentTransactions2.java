/*
 * Static helpers that either add a dialog fragment under a tag or remove the fragment found under
 * a tag. Each uses its own transaction on the activity's fragment manager.
 */
package unnamed;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;

public class FragmentTransactions2 {

    public static void addDialogFragment(Activity activity, DialogFragment fragment, String fragmentTag, boolean isStateSaved) {
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        ft.add(fragment, fragmentTag);
        // Once state is saved, commit throws, so commitAllowingStateLoss is used instead. The
        // change can then be lost if the state is restored.
        if (!isStateSaved) {
            ft.commit();
        } else {
            ft.commitAllowingStateLoss();
        }
    }

    public static void removeFragmentByTag(Activity activity, String tag, boolean isStateSaved) {
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        Fragment watermarkFragment = activity.getFragmentManager().findFragmentByTag(tag);
        // With no fragment under the tag, the empty transaction is still committed.
        if (watermarkFragment != null) {
            ft.remove(watermarkFragment);
        }
        if (!isStateSaved) {
            ft.commit();
        } else {
            ft.commitAllowingStateLoss();
        }
    }
}
