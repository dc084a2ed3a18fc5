/*
 * Records after the platform onCreate whether the activity goes on running, for subclasses to
 * check before building their views.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the screens built on the platform Activity (EULA, CSV and vCard export and import).
 * Subclasses build their views only when isInitialized() is true after super.onCreate.
 */
public class StartupActivity extends Activity {
	private boolean initialized;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the activity was already finishing when super.onCreate returned, this stays false, so
		// subclasses skip their setup.
		initialized = !isFinishing();
	}

	public boolean isInitialized() {
		return initialized;
	}
}
