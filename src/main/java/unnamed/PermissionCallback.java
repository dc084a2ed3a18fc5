/*
 * Turns permission results into presenter calls: for request code 1, a grant reports GRANTED and a
 * denial reports DENIED to the fragment's presenter, whether or not the denial is permanent.
 * Results for other request codes are ignored.
 */
package unnamed;

import android.os.Bundle;

public final class PermissionCallback implements PermissionHelper.Callback {

    public final GalleryBucketsFragment permissionsHolder;

    @Override
    public void onPermissionDenied(int permissionRequestCode, boolean isPermanentDenial) {
        if (permissionRequestCode == 1) {
            this.permissionsHolder.getPresenter().onPermissionsChanged(PermissionState.DENIED);
        }

    }

    @Override
    public void onPermissionGranted(int permissionRequestCode, Bundle data) {
        if (permissionRequestCode == 1) {
            this.permissionsHolder.getPresenter().onPermissionsChanged(PermissionState.GRANTED);
        }

    }

    public PermissionCallback(GalleryBucketsFragment permissionsHolder) {
        this.permissionsHolder = permissionsHolder;
    }
}
