/*
 * Relays the camera's lifecycle from the controller to a CaptureView. On open it binds the
 * controller's imageCaptureController to the view, the view's camera settings and the controller's
 * uiSettings, then tells the view. On close it releases that binding, then tells the view. Hints
 * are passed straight through.
 */
package unnamed;

import com.mitavik.mobile.uicomponents.CaptureView;
import com.mitavik.mobile.uicomponents.internal.ui.camera.CameraController;

/**
 * What the capture view's controller shows on the view: the camera opened (its capture button
 * takes a picture) or closed, and hints.
 */
public final class CameraStateListener {
    public final CaptureView captureView;

    public CameraStateListener(CaptureView captureView) {
        this.captureView = captureView;
    }

    /** The view's controls (capture button, boundary, hint) work while the camera is open. */
    public final void onCameraOpened() {
        CameraController controller = CaptureView.accessGetCameraController(captureView);
        // Binding happens before the view is told, just as release happens before onCameraClosed,
        // so both view callbacks see the capture controller already in its new state.
        controller.imageCaptureController.bind(captureView, captureView.getCameraSettings(), controller.uiSettings);
        captureView.onCameraOpened();
    }

    public final void onCameraClosed() {
        CaptureView.accessGetCameraController(captureView).imageCaptureController.release();
        captureView.onCameraClosed();
    }

    public final void showHint(String text, long durationMillis) {
        captureView.showHint(text, durationMillis);
    }
}
