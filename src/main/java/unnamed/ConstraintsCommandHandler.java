/*
 * Turns a constraint-change event into delay-met commands. handleConstraints loads the scheduled
 * WorkSpecs from the WorkManager database and pushes them to the constraint proxies and the
 * tracker. It then picks each spec whose next run time has passed and that either has no
 * constraints or whose constraints the tracker reports met. For each pick it queues a
 * CommandRunnable carrying a delay-met intent on the dispatcher under the handler's start id.
 * Finally it resets the tracker.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.ConstraintProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles Constraint changed events.
 */
public class ConstraintsCommandHandler {

    public static final String TAG = Logger5.tagFor("ConstraintsCmdHandler");

    public final Context mContext;
    public final int mStartId;
    public final Dispatcher mDispatcher;
    public final ConstraintsTracker mConstraintsTracker;

    public ConstraintsCommandHandler(
            Context context,
            int startId,
            Dispatcher dispatcher) {
        mContext = context;
        mStartId = startId;
        mDispatcher = dispatcher;
        // The tracker gets a null callback, so the shown code only queries it synchronously
        // through areConstraintsMet.
        mConstraintsTracker = new ConstraintsTracker(mContext, null);
    }

    public void handleConstraints() {
        // Get list of updated WorkSpecs.
        WorkManagerImpl wm = mDispatcher.getWorkManager();
        WorkDatabase workDatabase = wm.getWorkDatabase();
        List<WorkSpec> workSpecs = workDatabase.workSpecDao().getScheduledWork();
        // Update the constraint proxies for the scheduled work.
        ConstraintProxy.updateAll(mContext, workSpecs);
        // Replace the tracked WorkSpecs.
        mConstraintsTracker.replace(workSpecs);

        // Create a mutable list to iterate over.
        List<WorkSpec> unconstrainedWork = new ArrayList<>(workSpecs.size());
        // The clock is read once, so every spec is compared against the same instant. For example,
        // a spec due at now-1 qualifies and one due at now+1 waits for a later event.
        long now = System.currentTimeMillis();
        for (WorkSpec workSpec : workSpecs) {
            String workSpecId = workSpec.id;
            if (now >= workSpec.getNextRunTime()
                    && (!workSpec.hasConstraints()
                    || mConstraintsTracker.areConstraintsMet(workSpecId))) {
                unconstrainedWork.add(workSpec);
            }
        }

        // Send out new commands to handle the changed constraints.
        for (WorkSpec workSpec : unconstrainedWork) {
            String workSpecId = workSpec.id;
            Intent intent = CommandHandler.createDelayMetIntent(mContext, workSpecId);
            Logger5.getInstance().debug(TAG, String.format(
                    "Creating a delay_met command for workSpec with id (%s)", workSpecId));
            // Each command reuses this handler's start id, so every queued delay-met intent is
            // tied to the request that triggered this pass.
            mDispatcher.add(new Dispatcher.CommandRunnable(mDispatcher, intent, mStartId));
        }
        // Clean up
        mConstraintsTracker.reset();
    }
}
