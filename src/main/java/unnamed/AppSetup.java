/*
 * Holds no state, and its private constructor keeps it from being instantiated. init only forwards
 * the context to ProcessLifecycleOwner.
 */
package unnamed;

import android.content.Context;

/**
 * Process-wide setup that must run first in Application.onCreate.
 */
public final class AppSetup {
    private AppSetup() {
    }

    /**
     * Starts the process lifecycle, so that ProcessLifecycleOwner sees the activities from the
     * first one on.
     */
    public static void init(Context context) {
        ProcessLifecycleOwner.init(context);
    }
}
