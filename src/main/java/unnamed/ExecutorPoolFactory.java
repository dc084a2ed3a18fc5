/*
 * Creates a scheduled executor backed by one thread, with threads made by the given factory.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/**
 * Creates the one-thread executors behind the scheduler workers.
 */
public final class ExecutorPoolFactory {
    private ExecutorPoolFactory() {
    }

    public static ScheduledExecutorService create(ThreadFactory factory) {
        ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, factory);
        // With the policy set, cancelled delayed tasks leave the queue at once instead of waiting
        // until their time, so repeated cancellations do not pile up. The instanceof check leaves
        // other executor types untouched.
        if (exec instanceof ScheduledThreadPoolExecutor) {
            ((ScheduledThreadPoolExecutor) exec).setRemoveOnCancelPolicy(true);
        }
        return exec;
    }
}
