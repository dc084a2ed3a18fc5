/*
 * Adapts PermissionHelper.Callback to the migration screen's presenter. Both outcomes reach the
 * presenter, while the request code, the data Bundle and the permanent-denial flag are dropped.
 */
package unnamed;

import android.os.Bundle;

/**
 * Hands the answer to the storage permission request of the Android 10 support migration screen
 * to its presenter.
 */
public final class PermissionsCallbacks implements PermissionHelper.Callback {
    public final MigrationFragment fragment;

    public PermissionsCallbacks(MigrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted(int permissionRequestCode, Bundle data) {
        this.fragment.getPresenter().onPermissionGranted();
    }

    @Override
    public void onPermissionDenied(int permissionRequestCode, boolean isPermanentDenial) {
        // A permanent denial is reported the same way as a one-time refusal.
        this.fragment.getPresenter().onPermissionDenied();
    }
}
