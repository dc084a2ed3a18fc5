/*
 * Two outcomes: all granted, or denied with a flag telling whether a rationale should be shown.
 */
package unnamed;

/**
 * Told by the capture view's controller whether the permissions that capture needs are granted.
 */
public interface PermissionListener {
    void onPermissionsGranted();

    void onPermissionsDenied(boolean showRationale);
}
