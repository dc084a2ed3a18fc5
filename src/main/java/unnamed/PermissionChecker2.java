/*
 * Checks and requests runtime permissions through one check implementation picked by SDK level
 * when the class loads. Before API 23, only the granted-permission test runs. From API 23, an
 * app-op test must also pass. Requests are handed straight to PermissionRequester.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

public final class PermissionChecker2 {
    /**
     * Chosen once in the static initializer and shared by every call.
     */
    public static final PermissionChecker2.PermissionCheck IMPL;

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            // Returns at the first permission that fails; an empty array yields true.
            if (!IMPL.hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        PermissionRequester.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        PermissionRequester.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    static {
        PermissionChecker2.PermissionCheck impl;
        // SDK_INT above 22 means API 23 or later, where runtime permissions apply.
        if (Build.VERSION.SDK_INT > 22) {
            impl = new PermissionChecker2.Api23PermissionCheck((Placeholder22) null);
        } else {
            impl = new PermissionChecker2.LegacyPermissionCheck((Placeholder22) null);
        }

        IMPL = impl;
    }

    private interface PermissionCheck {
        boolean hasPermission(Context context, String permission);
    }

    private static class LegacyPermissionCheck implements PermissionChecker2.PermissionCheck {
        @Override
        public boolean hasPermission(Context context, String permission) {
            return this.checkSelfPermission(context, permission);
        }

        public boolean checkSelfPermission(Context context, String permission) {
            // checkCallingOrSelfPermission returns PERMISSION_GRANTED, which is 0, when the
            // permission is held.
            return context.checkCallingOrSelfPermission(permission) == 0;
        }

        public LegacyPermissionCheck() {
        }

        /**
         * The Placeholder22 argument is ignored; it only selects this overload, which the subclass
         * reaches through super(null).
         */
        public LegacyPermissionCheck(Placeholder22 constructorMarker) {
            this();
        }
    }

    private static class Api23PermissionCheck extends PermissionChecker2.LegacyPermissionCheck {
        @Override
        public boolean hasPermission(Context context, String permission) {
            // Both checks must pass; the app-op check is skipped once the permission check fails.
            return this.checkSelfPermission(context, permission) && this.checkAppOp(context, permission);
        }

        public final boolean checkAppOp(Context context, String permission) {
            // The operation counts as allowed only when ContextColors.checkOp returns 0.
            return ContextColors.checkOp(context, permission) == 0;
        }

        public Api23PermissionCheck() {
            super(null);
        }

        public Api23PermissionCheck(Placeholder22 constructorMarker) {
            this();
        }
    }
}
