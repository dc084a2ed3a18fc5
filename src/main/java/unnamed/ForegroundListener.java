/*
 * Reacts to the app moving between foreground and background. On foreground, when fewer than two
 * activities are counted, it first posts the sensor hub's flush and reset tasks. It then refreshes
 * the tracker and flushes it on the main thread inside a trace section. On background it logs the
 * context and posts only the flush task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

public final class ForegroundListener implements ForegroundDetector.Listener {
    public ForegroundTracker tracker;

    public ForegroundListener(ForegroundTracker foregroundTracker) {
        this.tracker = foregroundTracker;
    }

    @Override
    public final void onBecameForeground(Activity activity) {
        if (ForegroundTracker.countActivities(ForegroundTracker.getActivityStack(activity)) < 2) {
            SensorHub sensorHub = SensorHub.getInstance(activity);
            sensorHub.handler.post(sensorHub.flushTask);
            sensorHub.handler.post(sensorHub.resetTask);
        }
        TraceSection.begin("onBecameForeground");
        ForegroundTracker.getInstance().refreshState();
        ForegroundTracker.getInstance().flushInsideMainThread(activity, null, null);
        TraceSection.end();
    }

    @Override
    public final void onBecameBackground(WeakReference<Context> weakReference) {
        ActivityLog.logBackground(weakReference.get());
        SensorHub sensorHub = SensorHub.getInstance(weakReference.get());
        sensorHub.handler.post(sensorHub.flushTask);
    }
}
