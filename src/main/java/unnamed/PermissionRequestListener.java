/*
 * Turns permission results into the fragment presenter's permission state. Only request code 1 is
 * handled, becoming DENIED or GRANTED, and results for any other code are ignored.
 */
package unnamed;

import android.os.Bundle;

public final class PermissionRequestListener implements PermissionHelper.Callback {

    public final BucketImagesFragment presenter;

    public PermissionRequestListener(BucketImagesFragment bucketImagesFragment) {
        this.presenter = bucketImagesFragment;
    }

    @Override
    public void onPermissionDenied(int requestCode, boolean foreground) {
        // The foreground flag plays no part in the result.
        if (requestCode == 1) {
            this.presenter.getPresenter().setPermissionState(PermissionState.DENIED);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode, Bundle extras) {
        if (requestCode == 1) {
            this.presenter.getPresenter().setPermissionState(PermissionState.GRANTED);
        }
    }
}
