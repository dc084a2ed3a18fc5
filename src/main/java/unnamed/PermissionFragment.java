/*
 * Platform fragment that routes runtime permission requests through a PermissionRequester. The
 * constructor passes the fragment to that requester twice, once wrapped as a
 * FragmentPermissionDelegate and once as a FragmentAddedCondition. Grant results from the platform
 * are handed back to the requester, and attaching fires any request that was queued earlier.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;

public final class PermissionFragment extends Fragment implements PermissionHost {
    public final PermissionRequester permissionHelper;

    @Override
    public void setChecker(PermissionChecker checker) {
        Intrinsics.checkParameterIsNotNull(checker, "checker");
        this.permissionHelper.setChecker(checker);
    }

    @Override
    public void askPermissions(String[] permissions, int requestCode) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        this.permissionHelper.requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        this.permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach runs first, so the fragment is attached before a pending request is
        // fired.
        this.permissionHelper.firePendingRequest();
    }

    public PermissionFragment() {
        super();
        FragmentPermissionDelegate delegate = new FragmentPermissionDelegate(this);
        FragmentAddedCondition condition = new FragmentAddedCondition(this);
        this.permissionHelper = new PermissionRequester(delegate, condition);
    }
}
