/*
 * Holds a request while isAdded reports false and sends it through the requestPermissions callback
 * later, when firePendingRequest is called. Results go to the PermissionChecker set with
 * setChecker, if there is one.
 */
package unnamed;

/**
 * Defers permission requests until the host is added.
 */
public final class PermissionRequester {
    public boolean pendingRequest;
    public String[] pendingPermissions;
    public int pendingRequestCode;
    public PermissionChecker checker;
    
    public final Function2<String[], Integer, Unit> requestPermissions;
    public final Function0<Boolean> isAdded;
    
    public final void firePendingRequest() {
        // The flag is cleared before the callback runs, so a call to firePendingRequest from
        // inside that callback does not send the same request twice.
        if (this.pendingRequest) {
            this.pendingRequest = false;
            this.requestPermissions.invoke(this.pendingPermissions, this.pendingRequestCode);
        }
    }

    public final void setChecker( PermissionChecker checker) {
        Intrinsics.checkNotNullParameter(checker, "checker");
        this.checker = checker;
    }

    public final void requestPermissions( String[] permissions, int requestCode) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        if (this.isAdded.invoke()) this.requestPermissions.invoke(permissions, requestCode);
        else {
            // Only one request is kept: a second call before firePendingRequest replaces the
            // permissions and code of the first.
            this.pendingRequest = true;
            this.pendingPermissions = permissions;
            this.pendingRequestCode = requestCode;
        }

    }

    public final void onRequestPermissionsResult(int requestCode,  String[] permissions,  int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // With no checker set, the result is dropped.
        PermissionChecker checker = this.checker;
        if (checker != null) {
            checker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    public PermissionRequester(Function2<? super String[], ? super Integer, Unit> requestPermissions, Function0<Boolean> isAdded) {
        Intrinsics.checkNotNullParameter(requestPermissions, "requestPermissions");
        Intrinsics.checkNotNullParameter(isAdded, "isAdded");
        // The cast removes the wildcard bounds; that is sound because the callback only ever
        // receives a String[] and an Integer.
        this.requestPermissions = (Function2<String[], Integer, Unit>) requestPermissions;
        this.isAdded = isAdded;
        // pendingPermissions starts as an empty array, not null, so firePendingRequest never
        // passes null.
        String[] emptyPermissions = new String[0];
        this.pendingPermissions = emptyPermissions;
    }
}
