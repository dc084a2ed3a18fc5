package unnamed;

import android.util.Log;

/**
 * Log class; output is written only while {@link #enabled} is set.
 */
public class CameraLog {

    /**
     * Static and shared by every caller. While false, each method below returns without logging
     * anything.
     */
    public static boolean enabled;

    /**
     * Logs the throwable's stack trace with the message, but only while enabled is set.
     */
    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        if (enabled) {
            Log.e(tag, message, throwable);
        }
    }

    public static void logVerbose(String tag, String message) {
        if (enabled) {
            Log.v(tag, message);
        }
    }

    public static void logWarning(String tag, String message) {
        if (enabled) {
            Log.w(tag, message);
        }
    }

    public static void logDebug(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void logError(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }

    public static void logInfo(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }
}
