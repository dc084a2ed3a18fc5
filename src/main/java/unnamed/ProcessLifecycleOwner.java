/*
 * Derives one process-wide lifecycle from activity events. init attaches the shared INSTANCE,
 * which dispatches ON_CREATE and registers ProcessActivityCallbacks with the application. The
 * activity* methods keep counts of started and resumed activities, and going from zero to one
 * dispatches ON_START or ON_RESUME. When the resumed count drops to zero, ON_PAUSE is scheduled
 * TIMEOUT_MS later, so a quick resume cancels it. ON_STOP is sent only when nothing is started and
 * the pause has already gone out.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

public class ProcessLifecycleOwner implements LifecycleOwner {

    // Delay before ON_PAUSE is dispatched once no activity is resumed
    static final long TIMEOUT_MS = 700;

    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    public int startedCount = 0;
    public int resumedCount = 0;

    /**
     * Both flags start true, so the first start and the first resume each dispatch their event.
     */
    public boolean pausePending = true;
    public boolean stopPending = true;

    /**
     * Created in attach; activityResumed and activityPaused use it, so attach must run before any
     * activity callback.
     */
    public Handler handler;

    public final LifecycleRegistry2 lifecycleRegistry = new LifecycleRegistry2(this);

    @Override
    public Lifecycle2 getLifecycle() {
        return lifecycleRegistry;
    }

    public void activityResumed() {
        resumedCount++;
        // Only the zero-to-one transition counts. If ON_PAUSE already went out, dispatch
        // ON_RESUME; otherwise the delayed pause is still queued and is just removed. For example,
        // a pause followed by a resume 300 ms later sends no events.
        if (resumedCount == 1) {
            if (pausePending) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle2.Event.ON_RESUME);
                pausePending = false;
            } else {
                handler.removeCallbacks(pauseRunnable);
            }
        }
    }

    public void activityStarted() {
        startedCount++;
        if (startedCount == 1 && stopPending) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle2.Event.ON_START);
            stopPending = false;
        }
    }

    public void activityStopped() {
        // ON_STOP also needs pausePending, so a stop that arrives before the delayed pause has
        // fired dispatches nothing here.
        startedCount--;
        dispatchStop();
    }

    public void activityPaused() {
        resumedCount--;
        if (resumedCount == 0) {
            // The last resumed activity paused, so ON_PAUSE is deferred by TIMEOUT_MS instead of
            // being sent now.
            handler.postDelayed(pauseRunnable, TIMEOUT_MS);
        }
    }

    public static void init(Context context) {
        INSTANCE.attach(context);
    }

    public void attach(Context context) {
        handler = new Handler();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle2.Event.ON_CREATE);
        // Throws ClassCastException if the application context is not an Application.
        Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new ProcessActivityCallbacks(this));
    }

    /**
     * One shared instance, so removeCallbacks in activityResumed matches what activityPaused
     * posted.
     */
    public Runnable pauseRunnable = new DelayedPauseRunnable(this);

    public static void dispatchPauseDelayed(ProcessLifecycleOwner owner) {
        owner.dispatchPause();
    }

    public final void dispatchPause() {
        // Rechecks the count when the delayed runnable fires and does nothing if an activity is
        // resumed again.
        if (resumedCount == 0) {
            pausePending = true;
            lifecycleRegistry.handleLifecycleEvent(Lifecycle2.Event.ON_PAUSE);
        }
    }

    public static void dispatchStopDelayed(ProcessLifecycleOwner owner) {
        owner.dispatchStop();
    }

    public final void dispatchStop() {
        if (startedCount == 0 && pausePending) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle2.Event.ON_STOP);
            stopPending = true;
        }
    }

    public LifecycleReportFragment.LifecycleCallbacks listener = new ProcessInitListener(this);

    public static LifecycleReportFragment.LifecycleCallbacks getListener(ProcessLifecycleOwner owner) {
        return owner.listener;
    }

}
