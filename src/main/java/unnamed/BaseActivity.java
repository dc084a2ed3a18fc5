/*
 * Adds two externally set fields and a readiness check that stays true until finish() has been
 * called on the activity.
 */
package unnamed;

import android.app.Activity;

/**
 * Base of the app's screens that are built on the platform Activity and its action bar.
 */
public class BaseActivity extends Activity {
    /** Set by PresenterMembersInjector, the members injector of this base, from the root scope. */
    public FileStorage storage;
    /**
     * Null until set from outside.
     */
    public DebugSettings debugSettings;

    /** Whether the screen goes on after onCreate (it isn't finishing): subclasses build their views only then. */
    public boolean isReady() {
        return !isFinishing();
    }
}
