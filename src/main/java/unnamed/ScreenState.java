/*
 * Holds one immutable snapshot of the camera screen. Updates make a new instance through
 * copy$default, which keeps the fields picked by a bit mask from the old state and takes the rest
 * from its arguments.
 */
package unnamed;

import java.util.List;

/**
 * The camera screen's view state: the recognition languages, the camera permission, whether the
 * controls show, and the auto-capture and flashlight switches.
 */
public final class ScreenState {
    /**
     * Stored as passed, not copied, so the builder of a state must not change the list afterwards.
     */
    public final List<OcrLanguage> languages;
    public final PermissionState2 permissionState;
    public final boolean controlsVisible;
    public final boolean autoCaptureChecked;
    public final boolean flashlightAvailable;
    public final boolean flashlightOn;

    public ScreenState(List<OcrLanguage> languages, PermissionState2 permissionState, boolean controlsVisible,
                       boolean autoCaptureChecked, boolean flashlightAvailable, boolean flashlightOn) {
        // No argument is checked, so a null list or permission state is stored as it is.
        this.languages = languages;
        this.permissionState = permissionState;
        this.controlsVisible = controlsVisible;
        this.autoCaptureChecked = autoCaptureChecked;
        this.flashlightAvailable = flashlightAvailable;
        this.flashlightOn = flashlightOn;
    }

    public final List<OcrLanguage> getLanguages() {
        return languages;
    }

    public final boolean getControlsVisible() {
        return controlsVisible;
    }

    /**
     * A copy with the fields whose bit is set in mask (bit 0 the languages ... bit 5 the
     * flashlight) taken from the state, the others from the arguments.
     */
    public static ScreenState copy$default(ScreenState state, List<OcrLanguage> languages, PermissionState2 permissionState,
                                           boolean controlsVisible, boolean autoCaptureChecked, boolean flashlightAvailable,
                                           boolean flashlightOn, int mask, Object unused) {
        // For example, mask 62 (bits 1 to 5) keeps every field of the state but languages, so only
        // the new list comes from the arguments; mask 0 takes all six from the arguments.
        return new ScreenState(
                (mask & 1) != 0 ? state.languages : languages,
                (mask & 2) != 0 ? state.permissionState : permissionState,
                (mask & 4) != 0 ? state.controlsVisible : controlsVisible,
                (mask & 8) != 0 ? state.autoCaptureChecked : autoCaptureChecked,
                (mask & 16) != 0 ? state.flashlightAvailable : flashlightAvailable,
                (mask & 32) != 0 ? state.flashlightOn : flashlightOn);
    }

    public static ScreenState copy(ScreenState state, List<OcrLanguage> languages, PermissionState2 permissionState,
                                   boolean controlsVisible, boolean autoCaptureChecked, boolean flashlightAvailable,
                                   boolean flashlightOn, int mask, Object unused) {
        // Only forwards, so its mask means the same; the last argument is passed on and never
        // read.
        return copy$default(state, languages, permissionState, controlsVisible, autoCaptureChecked, flashlightAvailable, flashlightOn, mask, unused);
    }
}
