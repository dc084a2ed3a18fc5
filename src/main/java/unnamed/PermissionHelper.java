/*
 * Declares only the nested Callback: onPermissionGranted ends a granted request, and
 * onPermissionDenied ends a refused one with a permanence flag.
 */
package unnamed;

import android.os.Bundle;

/**
 * Holder of the callback through which PermissionsCompat reports the end of a request.
 */
public final class PermissionHelper {

    public interface Callback {
        void onPermissionGranted(int permissionRequestCode, Bundle data);

        void onPermissionDenied(int permissionRequestCode, boolean isPermanentDenial);
    }
}
