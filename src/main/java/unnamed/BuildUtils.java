package unnamed;

import android.os.Build;

/**
 * Build version constraints.
 */
public class BuildUtils {

    /**
     * Compatible with {@link Build.VERSION_CODES#M} and later
     */
    public static boolean isMarshmallowOrLater() {
        // API level 23 is Marshmallow; also true on every later level.
        return Build.VERSION.SDK_INT >= 23;
    }

}
