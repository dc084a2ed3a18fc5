/*
 * Handles the camera's auto-focus result for a CameraController. It first cancels the controller's
 * pending timeout. If a picture was requested, it stops the preview monitor and captures.
 * Otherwise it reports the focus outcome to the controller's callback, when one is set.
 */
package unnamed;

import android.hardware.Camera;

public class CameraAutoFocusCallback implements Camera.AutoFocusCallback {
    public final CameraController cameraController;

    public CameraAutoFocusCallback(CameraController cameraController) {
        this.cameraController = cameraController;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        CameraLog.debug("CameraLegacy", "Auto focus: " + success);
        // The timeout is removed before anything else so it does not also run once focus has
        // reported.
        CameraController.getHandler(cameraController).removeCallbacks(CameraController.getTimeoutRunnable(cameraController));
        if (CameraController.isPictureRequested(cameraController)) {
            CameraController.getPreviewMonitor(cameraController).stop();
            cameraController.capturePicture();
        } else if (CameraController.getCallback(cameraController) != null) {
            CameraController.getCallback(cameraController).onResult(success);
        }
    }
}
