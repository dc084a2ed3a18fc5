/*
 * Checks the main-thread scheduler it is given and returns it unchanged; no replacement is ever
 * applied.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Hook points for the main-thread scheduler; with no handler set, each hands its value on.
 */
public final class SchedulerHooks {
    private SchedulerHooks() {
    }

    public static Scheduler2 initMainThreadScheduler(Callable<Scheduler2> scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        try {
            // The callable is called exactly once here. A null result throws inside the try, so it
            // too leaves, like any exception from the callable, through Exceptions.propagate as an
            // unchecked throwable.
            Scheduler2 result = scheduler.call();
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return result;
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    public static Scheduler2 onMainThreadScheduler(Scheduler2 scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return scheduler;
    }
}
