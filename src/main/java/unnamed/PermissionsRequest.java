/*
 * Builder-style input for PermissionsCompat.requestPermissions. The constructor fixes the code,
 * and each setter returns this so calls chain, as in new
 * PermissionsRequest(5).addPermission(p).setRationale(r).setTerminate(true).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A runtime permission request: its code, the permissions asked for together, and the string
 * shown as rationale when the system says one is due.
 */
public final class PermissionsRequest {
    public final int requestCode;
    /**
     * Duplicates are kept; each entry is checked on its own.
     */
    public final List<String> permissions = new ArrayList<>();
    /**
     * A string resource id. The default 0 means no rationale dialog is ever shown for this
     * request.
     */
    public int rationale;
    /** Whether the rationale dialog may be dismissed without an answer. */
    public boolean cancelable = true;
    /** Whether refusing at the rationale closes the host screen. */
    public boolean terminate;

    public PermissionsRequest(int requestCode) {
        this.requestCode = requestCode;
    }

    public final PermissionsRequest addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    public final PermissionsRequest setRationale(int rationale) {
        this.rationale = rationale;
        return this;
    }

    public final PermissionsRequest setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public final PermissionsRequest setTerminate(boolean terminate) {
        this.terminate = terminate;
        return this;
    }
}
