/*
 * Reports whether the device runs API level 21 or higher.
 */
package unnamed;

import android.os.Build;

public final class VersionUtil {
    public static final boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= 21;
    }
}
