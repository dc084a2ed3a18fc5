/*
 * Sends each log call to android.util.Log only while the public enabled flag is true, which it is
 * not by default: debug logs at warn level, info at debug level, and warn and error at error
 * level.
 */
package unnamed;

import android.util.Log;

/**
 * Writes to logcat; nothing is logged unless {@code enabled} is set.
 */
public class AndroidLogger implements Logger4 {

	@Override
	public void debug(String tag, String log) {
		if (this.enabled) {
			Log.w(tag, log);
		}
	}

	@Override
	public void info(String tag, String log) {
		if (this.enabled) {
			Log.d(tag, log);
		}
	}

	@Override
	public void warn(String tag, String log) {
		if (this.enabled) {
			Log.e(tag, log);
		}
	}

	@Override
	public void error(String tag, String log, Throwable error) {
		if (this.enabled) {
			Log.e(tag, log, error);
		}
	}

	public boolean enabled = false;
}
