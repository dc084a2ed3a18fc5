package unnamed;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.mitavik.mobile.uicomponents.CaptureView;
import com.mitavik.mobile.uicomponents.internal.ui.HintTextView;

/**
 * What the capture view's controller shows on the view: the camera opened (its capture button
 * takes a picture) or closed, hints and the theme.
 */
public final class CameraStateListener {
    public final CaptureView captureView;

    public CameraStateListener(CaptureView captureView) {
        this.captureView = captureView;
    }

    public final void onCameraOpened() {
        View captureButton = captureView.findViewById(IdResources.uic_image_capture_capture_image_manually_button);
        captureButton.setOnClickListener(v -> CaptureView.accessGetCameraController(captureView).takePicture());
        captureView.onCameraOpened();
    }

    public final void onCameraClosed() {
        captureView.findViewById(IdResources.uic_image_capture_capture_image_manually_button).setOnClickListener(null);
        captureView.onCameraClosed();
    }

    public final void showHint(String text, long durationMillis) {
        captureView.showHint(text, durationMillis);
    }

    public final void applyTheme(CaptureView.UISettings.UITheme theme) {
        HintTextView hint = captureView.findViewById(IdResources.uic_image_capture_hint_text_view);
        hint.setColor(theme.getBackgroundRes());
        hint.setStrokeColor(theme.getStrokeRes());
        hint.setTextColor(ContextCompat.getColor(captureView.getContext(), theme.getIconAndTextRes()));
    }
}
