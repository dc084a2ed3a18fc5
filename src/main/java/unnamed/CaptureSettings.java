/*
 * Mutable pair of a camera resolution and an enabled flag, with a second constructor that fills in
 * defaults selected by a bit mask.
 */
package unnamed;

import com.mitavik.mobile.uicomponents.CaptureView;

public final class CaptureSettings {
    public CaptureView.CameraSettings.CameraResolution resolution;
    public boolean enabled;

    public final CaptureView.CameraSettings.CameraResolution getResolution() {
        return this.resolution;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public CaptureSettings(CaptureView.CameraSettings.CameraResolution resolution, boolean enabled) {
        Intrinsics.byte_(resolution, "resolution");
        this.resolution = resolution;
        this.enabled = enabled;
    }

    /**
     * Bit 1 of mask replaces resolution with FULL_HD and bit 2 replaces enabled with false. For
     * example, mask 3 gives FULL_HD and false whatever was passed, and mask 0 keeps both
     * arguments.
     */
    public CaptureSettings(CaptureView.CameraSettings.CameraResolution resolution, boolean enabled, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CaptureView.CameraSettings.CameraResolution.FULL_HD : resolution, (mask & 2) != 0 ? false : enabled);
    }
}
