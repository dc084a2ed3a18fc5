/*
 * Fragment that passes permission checker updates, permission requests and request results
 * straight through to the one PermissionRequester it creates in its constructor. The requester
 * receives an action and an attached-check that are both bound to this fragment, and onAttach has
 * it fire its pending request.
 */
package unnamed;

import android.content.Context;

/**
 * Headless fragment that forwards permission requests and results to a PermissionRequester.
 */
public final class PermissionRequestFragment extends Fragment2 implements PermissionRequestView {
    public final PermissionRequester permissionHelper;

    @Override
    public void setPermissionChecker(PermissionChecker checker) {
        Intrinsics.checkNotNullParameter(checker, "checker");
        permissionHelper.setChecker(checker);
    }

    @Override
    public void askPermissions(String[] permissions, int requestCode) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        permissionHelper.requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onAttach(Context context) {
        // The base attach runs first, so the fragment is attached before firePendingRequest is
        // called.
        super.onAttach(context);
        permissionHelper.firePendingRequest();
    }

    public PermissionRequestFragment() {
        permissionHelper = new PermissionRequester(new PermissionRequestAction(this), new FragmentAttachedCheck(this));
    }
}
