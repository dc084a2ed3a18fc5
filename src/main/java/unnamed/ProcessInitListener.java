/*
 * Report fragment callbacks forwarded to a ProcessLifecycleOwner: onStart calls activityStarted
 * and onResume calls activityResumed.
 */
package unnamed;

/**
 * Counts an activity's start and resume for the process lifecycle, as its report fragment sees
 * them.
 */
public final class ProcessInitListener implements LifecycleReportFragment.LifecycleCallbacks {
    public final ProcessLifecycleOwner owner;

    public ProcessInitListener(ProcessLifecycleOwner owner) {
        this.owner = owner;
    }

    /**
     * Creation is not counted; only starts and resumes are.
     */
    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
        owner.activityStarted();
    }

    @Override
    public void onResume() {
        owner.activityResumed();
    }
}
