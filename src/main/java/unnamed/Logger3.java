package unnamed;

import android.util.Log;

/**
 * A gate over android.util.Log: every method drops its message unless enabled is set.
 */
public class Logger3 {
    public static boolean enabled;

    static {
        // Logging is off by default and stays off until setEnabled(true) is called. The flag is a
        // plain static field, so it applies to all tags at once.
        enabled = false;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void error(String tag, String message, Throwable exception) {
        if (enabled)
            Log.e(tag, message, exception);
    }

    public static void debug(String tag, String message, Throwable exception) {
        if (enabled)
            Log.d(tag, message, exception);
    }

    public static void info(String tag, String message, Throwable exception) {
        if (enabled)
            Log.i(tag, message, exception);
    }

    public static void debug(String tag, String message) {
        if (enabled)
            Log.d(tag, message);
    }

    public static void verbose(String tag, String message, Throwable exception) {
        if (enabled)
            Log.v(tag, message, exception);
    }

    public static void error(String tag, String message) {
        if (enabled)
            Log.e(tag, message);
    }

    public static void info(String tag, String message) {
        if (enabled)
            Log.i(tag, message);
    }

    public static void verbose(String tag, String message) {
        if (enabled)
            Log.v(tag, message);
    }

    public static void warning(String tag, String message) {
        if (enabled)
            Log.w(tag, message);
    }

    public static void warning(String tag, String message, Throwable exception) {
        if (enabled)
            Log.w(tag, message, exception);
    }
}
