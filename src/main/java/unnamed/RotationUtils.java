/*
 * Converts Surface rotation constants to degrees, so ROTATION_90 gives 90; toDegrees returns 0 for
 * an unknown value, since 0 is SparseIntArray.get's default.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.Surface;

public class RotationUtils {

    public static final SparseIntArray DEGREES_BY_ORIENTATION = new SparseIntArray();

    static {
        DEGREES_BY_ORIENTATION.append(Surface.ROTATION_0, 0);
        DEGREES_BY_ORIENTATION.append(Surface.ROTATION_90, 90);
        DEGREES_BY_ORIENTATION.append(Surface.ROTATION_180, 180);
        DEGREES_BY_ORIENTATION.append(Surface.ROTATION_270, 270);
    }

    public static int toDegrees(int orientation) {
        return DEGREES_BY_ORIENTATION.get(orientation);
    }
}
