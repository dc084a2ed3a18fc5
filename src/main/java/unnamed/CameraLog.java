/*
 * Thin wrappers over android.util.Log that drop every message unless the static enabled flag is
 * true; each method maps to one Log level.
 */
package unnamed;

import android.util.Log;

/**
 * Log class; output is written only while {@link #enabled} is set.
 */
public class CameraLog {

    /**
     * Static fields start false in Java, so nothing is logged until code sets this.
     */
    public static boolean enabled;

    public static void error(String tag, String message, Throwable throwable) {
        if (enabled) {
            Log.e(tag, message, throwable);
        }
    }

    public static void log(String tag, String message) {
        if (enabled) {
            // The plain log call writes at verbose level.
            Log.v(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (enabled) {
            Log.w(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }
}
