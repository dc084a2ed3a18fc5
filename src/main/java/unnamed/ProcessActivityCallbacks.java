/*
 * Reports activity lifecycle to a ProcessLifecycleOwner from two sides: these callbacks pass
 * pauses and stops directly, while starts and resumes come through the report fragment that
 * onActivityCreated attaches and wires to the owner's listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows every activity of the process: a created activity gets a report fragment that counts
 * its start and resume, and its pause and stop are counted here.
 */
public final class ProcessActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ProcessLifecycleOwner owner;

    public ProcessActivityCallbacks(ProcessLifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The fragment must be injected first so the lookup on the next line finds it.
        LifecycleReportFragment.injectIfNeeded(activity);
        LifecycleReportFragment.findReportFragment(activity).setCallbacks(ProcessLifecycleOwner.getListener(owner));
    }

    /**
     * Left empty: starts and resumes arrive through the fragment's callbacks.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        owner.activityPaused();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        owner.activityStopped();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
