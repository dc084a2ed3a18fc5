/*
 * Adapter from the capture view's CameraSettings to a CameraController. Every call goes straight
 * to the controller and nothing is stored here, so the flash state read back is always whatever
 * the controller holds.
 */
package unnamed;

import com.mitavik.mobile.uicomponents.CaptureView;
import com.mitavik.mobile.uicomponents.internal.ui.camera.CameraController;

/**
 * The capture view's camera settings, kept by its controller.
 */
public final class CameraSettingsImpl implements CaptureView.CameraSettings {
    public final CameraController controller;

    public CameraSettingsImpl(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public boolean isFlashAvailable() {
        return controller.isFlashAvailable();
    }

    @Override
    public void setFlashEnabled(boolean enable) {
        controller.setFlashEnabled(enable);
    }

    @Override
    public boolean isFlashEnabled() {
        return controller.isFlashEnabled();
    }
}
