package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A runtime permission request: its code, the permissions asked for together, and the string
 * shown as rationale when the system says one is due.
 */
public final class PermissionsRequest {
    public final int requestCode;
    public final List<String> permissions = new ArrayList<>();
    public int rationale;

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
}
