/*
 * Camera-permission listener that, once permission is granted, reaches the CaptureView's camera
 * controller through CaptureView's accessor and hides its hint.
 */
package unnamed;

import com.mitavik.mobile.uicomponents.CaptureView;

public final class CaptureViewListener implements CameraPermissionChecker.Listener {
    public final CaptureView captureView;

    public CaptureViewListener(CaptureView captureView) {
        this.captureView = captureView;
    }

    @Override
    public void onCameraPermissionGranted() {
        CaptureView.accessGetCameraController(this.captureView).hideHint();
    }
}
