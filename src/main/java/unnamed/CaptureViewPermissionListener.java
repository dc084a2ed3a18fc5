/*
 * Turns permission results into capture view calls: a grant hides the hint, and a denial shows it.
 */
package unnamed;

import com.mitavik.mobile.uicomponents.CaptureView;

/**
 * Shows the capture view's permission hint while permissions are missing, with the rationale
 * dialog when the system says to explain them.
 */
public final class CaptureViewPermissionListener implements PermissionListener {
    public final CaptureView captureView;

    public CaptureViewPermissionListener(CaptureView captureView) {
        this.captureView = captureView;
    }

    @Override
    public void onPermissionsGranted() {
        captureView.hidePermissionsHintView();
    }

    @Override
    public void onPermissionsDenied(boolean showRationale) {
        captureView.showPermissionsHintView();
        // The hint is shown on every denial; the dialog is added on top only when showRationale is
        // true.
        if (showRationale) {
            captureView.showRationaleDialog();
        }
    }
}
