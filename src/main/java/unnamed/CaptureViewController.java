/*
 * Implements CaptureListener by passing each callback to a static CaptureView method, with the
 * wrapped view as the first argument. The constructor stores the same view in both fields, so view
 * and captureView always refer to one object; getCameraController returns it. No call adds logic
 * of its own, so calls reach CaptureView in the order the listener receives them.
 */
package unnamed;

import com.mitavik.mobile.uicomponents.CaptureView;

public final class CaptureViewController implements CaptureListener {
    public final CaptureView view;
    public final CaptureView captureView;

    public CaptureViewController(CaptureView view) {
        this.view = view;
        this.captureView = view;
    }

    @Override
    public CaptureView getCameraController() {
        return this.captureView;
    }

    @Override
    public void onCameraOpened() {
        CaptureView.onCameraOpened(captureView);
    }

    @Override
    public void onCameraClosed() {
        CaptureView.onCameraClosed(captureView);
    }

    @Override
    public void showHint(String text, long duration) {
        // A null hint text is rejected here before it reaches CaptureView; duration is passed on
        // unchecked.
        Intrinsics.checkNotNullParameter(text, "text");
        CaptureView.showHint(captureView, text, duration);
    }

    @Override
    public void showSettingsDialog() {
        CaptureView.showSettingsDialog(captureView);
    }

    @Override
    public void showRationaleDialog() {
        CaptureView.showRationaleDialog(captureView);
    }

    @Override
    public void dismissDialogs() {
        CaptureView.dismissDialogs(captureView);
    }

    @Override
    public void showPermissionsHintView() {
        CaptureView.showPermissionsHintView(captureView);
    }

    @Override
    public void hidePermissionsHintView() {
        CaptureView.hidePermissionsHintView(captureView);
    }

    @Override
    public void openAppSettings() {
        CaptureView.openAppSettings(captureView);
    }
}
