/*
 * Stores the permissions and callback handed over through its interface methods so that callers
 * can read them back later.
 */
package unnamed;

import com.mitavik.mobile.uicomponents.CaptureView;

public final class CapturePermissionsHolder implements CaptureView.c {
    /**
     * Starts as an empty array so the getter never returns null before do__3 runs, while callback
     * stays null until do__2.
     */
    public String[] permissions = new String[0];
    public id.a callback;

    public final String[] getPermissions() {
        return this.permissions;
    }

    public final id.a getCallback() {
        return this.callback;
    }

    @Override
    public void do__3(String[] permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        this.permissions = permissions;
    }

    @Override
    public void do__2(id.a callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }
}
