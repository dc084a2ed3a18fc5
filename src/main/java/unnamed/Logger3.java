/*
 * Static wrapper over android.util.Log that writes only while the shared enabled flag is true. The
 * flag starts false, so nothing is logged until setEnabled(true) or a direct write to the field.
 * The short and alternative names below all forward to five level methods: error, warning, info,
 * debug and verbose.
 */
package unnamed;

import android.util.Log;

public class Logger3 {
    /**
     * Read on every call, so switching it affects the next message from any caller; being public,
     * it can also be set without setEnabled.
     */
    public static boolean enabled;

    static {
        enabled = false;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * The Throwable variants hand the exception to Log, which appends its stack trace to the
     * message.
     */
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

    // The same levels under the other names that the callers use.
    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void v(String tag, String message) {
        verbose(tag, message);
    }

    public static void i(String tag, String message) {
        info(tag, message);
    }

    public static void e(String tag, String message, Throwable exception) {
        error(tag, message, exception);
    }

    public static void w(String tag, String message) {
        warning(tag, message);
    }

    public static void w(String tag, String message, Throwable exception) {
        warning(tag, message, exception);
    }

    /**
     * warn and warnException log at warning level, not error, even though warnException takes an
     * exception.
     */
    public static void warn(String tag, String message) {
        warning(tag, message);
    }

    public static void warn(String tag, String message, Throwable exception) {
        warning(tag, message, exception);
    }

    public static void warnException(String tag, String message, Throwable exception) {
        warning(tag, message, exception);
    }

    /**
     * log and logMessage go to debug level and trace goes to verbose; logError, logException,
     * errorException and exception all log at error level.
     */
    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void log(String tag, String message, Throwable exception) {
        debug(tag, message, exception);
    }

    public static void trace(String tag, String message) {
        verbose(tag, message);
    }

    public static void logMessage(String tag, String message) {
        debug(tag, message);
    }

    public static void logError(String tag, String message, Throwable exception) {
        error(tag, message, exception);
    }

    public static void logException(String tag, String message, Throwable exception) {
        error(tag, message, exception);
    }

    public static void errorException(String tag, String message, Throwable exception) {
        error(tag, message, exception);
    }

    public static void exception(String tag, String message, Throwable exception) {
        error(tag, message, exception);
    }
}
