/*
 * Callbacks for an activity's lifecycle: created, resumed, detached, reset and cancelled.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallbacks {
    void onCancel();

    void onCreated(Activity activity);

    void onDetached(Activity activity);

    void onResumed();

    void onReset();
}
