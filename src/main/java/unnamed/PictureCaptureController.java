/*
 * Gate between the camera and a Consumer. onPictureTaken and isAutoCaptureEnabled both honour
 * enabled, so disabling stops delivery and auto-capture at once while keeping the auto-capture
 * setting for when the controller is enabled again.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * The camera screen's capture scenario: hands each taken picture to its listener while it is
 * enabled, and holds the auto-capture switch.
 */
public final class PictureCaptureController implements CaptureScenario {
    public final Consumer<Bitmap> listener;
    public boolean enabled = true;
    public boolean autoCaptureEnabled;

    public PictureCaptureController(Consumer<Bitmap> listener) {
        this.listener = listener;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setAutoCaptureEnabled(boolean autoCaptureEnabled) {
        this.autoCaptureEnabled = autoCaptureEnabled;
    }

    @Override
    public boolean isAutoCaptureEnabled() {
        // For example, auto-capture on while disabled gives false, and becomes true again once
        // enabled.
        return enabled && autoCaptureEnabled;
    }

    @Override
    public void onPictureTaken(Bitmap picture) {
        if (!enabled) {
            return;
        }
        try {
            listener.accept(picture);
        } catch (Exception e) {
            // Any failure in the listener is rethrown as a RuntimeException that wraps it.
            throw new RuntimeException(e);
        }
    }
}
