package unnamed;

import android.view.View;

import com.mitavik.mobile.uicomponents.CaptureView;
import com.mitavik.mobile.uicomponents.internal.ui.CheckableButton;

public final class ToggleFlashClickListener implements View.OnClickListener {

    public final ImageCaptureController owner;

    public final CaptureView.CameraSettings toggle;

    public ToggleFlashClickListener(ImageCaptureController imageCaptureController, CaptureView.CameraSettings cameraSettings) {
        this.owner = imageCaptureController;
        this.toggle = cameraSettings;
    }

    @Override
    public final void onClick(View view) {
        // The new flash state and the button overlay both take the inverse of isFlashEnabled.
        // The button may be null and is then skipped.
        boolean flashEnabled = this.toggle.isFlashEnabled();
        this.toggle.setFlashEnabled(!flashEnabled);
        CheckableButton checkableButton = ImageCaptureController.getFlashlightButton(this.owner);
        if (checkableButton != null) {
            checkableButton.setOverlayVisible(!flashEnabled);
        }
    }
}
