/*
 * The private constructor leaves the class with one purpose: to enclose the Listener interface.
 */
package unnamed;

/**
 * The camera permission as the capture view watches it.
 */
public final class CameraPermissionChecker {
    /** Told when the camera permission turns out granted. */
    public interface Listener {
        void onCameraPermissionGranted();
    }

    private CameraPermissionChecker() {
    }
}
