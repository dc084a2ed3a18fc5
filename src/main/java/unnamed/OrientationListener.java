/*
 * Orientation listener that doubles as a poll for the camera permission: each orientation event
 * re-checks it, and the first change from denied to granted calls the listener once. The starting
 * state is taken in the constructor, so a permission already held at construction never triggers
 * the callback.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.OrientationEventListener;

/**
 * Watches the device turn while the capture view is attached; a camera permission granted in the
 * meantime (from the settings) is told to the listener once.
 */
public final class OrientationListener extends OrientationEventListener {
    public final Activity activity;
    public final CameraPermissionChecker.Listener listener;
    public boolean permissionGranted;

    public OrientationListener(Activity activity, CameraPermissionChecker.Listener listener) {
        // OrientationEventListener sends events only after enable() has been called on this
        // listener.
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.permissionGranted = isPermissionGranted();
    }

    public final boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (!permissionGranted && isPermissionGranted()) {
            // Set before the callback so later events, which keep arriving while the listener is
            // enabled, do not repeat it.
            permissionGranted = true;
            listener.onCameraPermissionGranted();
        }
    }
}
