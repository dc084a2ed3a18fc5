/*
 * When a picture arrives, releases the controller's preview monitor, restarts the preview only if
 * the controller's state equals 2, and then passes the image bytes to the controller's sensor
 * controller.
 */
package unnamed;

import android.hardware.Camera;

public class CameraPictureCallback implements Camera.PictureCallback {
    public final CameraController cameraPresenter;

    public CameraPictureCallback(CameraController controller) {
        this.cameraPresenter = controller;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        CameraController.getPreviewMonitor(this.cameraPresenter).release();
        if (CameraController.getState(this.cameraPresenter) == 2) {
            this.cameraPresenter.startPreview();
        }
        CameraController.getSensorController(this.cameraPresenter).onPictureReceived(data);
    }
}
