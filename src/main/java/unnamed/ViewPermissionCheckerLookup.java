/*
 * Function that looks up the permission request fragment in the given FragmentManager by a fixed
 * tag. It returns null when no fragment has that tag or when the fragment found is of another
 * type.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public final class ViewPermissionCheckerLookup extends Lambda<PermissionRequestFragment> implements Function1<String, PermissionRequestFragment> {
    public final FragmentManager fragmentManager;

    public ViewPermissionCheckerLookup(FragmentManager fragmentManager) {
        super(1);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final PermissionRequestFragment invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Fragment findFragmentByTag = this.fragmentManager.findFragmentByTag("VIEW_PERMISSION_CHECKER_FRAGMENT_TAG");
        // The string argument is checked for null but not used in the lookup, so every call
        // searches for the same tag whatever is passed.
        return (PermissionRequestFragment) (!(findFragmentByTag instanceof PermissionRequestFragment) ? null : findFragmentByTag);
    }
}
