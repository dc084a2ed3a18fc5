/*
 * Null-safe equality that works on platform versions both before and after java.util.Objects.
 */
package unnamed;

import android.os.Build;

import java.util.Objects;

public class ObjectsCompat {

    public static boolean objectsEqual(Object a, Object b) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.equals(a, b);
        } else {
            // Two nulls are equal; a null and a non-null are not.
            return (a == b) || (a != null && a.equals(b));
        }
    }

}
