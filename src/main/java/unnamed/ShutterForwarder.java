/*
 * On the camera's shutter event, calls releaseCamera on the owner's preview monitor, then forwards
 * onShutter to the owner's config; a null config skips only that second step.
 */
package unnamed;

import android.hardware.Camera;

public class ShutterForwarder implements Camera.ShutterCallback {
    public final CameraController owner;

    @Override
    public void onShutter() {
        CameraController.getPreviewMonitor(owner).releaseCamera();
        if (CameraController.getConfig(owner) != null) {
            CameraController.getConfig(owner).onShutter();
        }
    }

    public ShutterForwarder(CameraController owner) {
        this.owner = owner;
    }
}
