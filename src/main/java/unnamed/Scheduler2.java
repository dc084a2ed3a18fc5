package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A Scheduler hands out {@link Worker2} instances that run immediate or delayed actions.
 */
public abstract class Scheduler2 {
    /**
     * Drift tolerance in nanoseconds, read in minutes from the {@code rx2.scheduler.drift-tolerance}
     * system property. The default value is 15 minutes.
     */
    public static final long driftToleranceNanos;

    static {
        // Read once, when the class loads. The property is in minutes, so the default of 15 gives
        // 900,000,000,000 ns.
        driftToleranceNanos = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15));
    }

    /**
     * Returns a {@link Worker2} that will use the scheduler's resources to perform work.
     *
     * @return a Worker that can be used to schedule work to the scheduler
     */
    public abstract Worker2 createWorker();

    /**
     * Schedules an Runnable for execution without delay.
     *
     * @param run the Runnable to schedule
     *
     * @return a Disposable to be able to unsubscribe the action (cancel it if not executed)
     */
    public Disposable scheduleDirect(final Runnable run) {
        return schedule(run, 0L, TimeUnit.NANOSECONDS);
    }

    /**
     * Schedules an Runnable for execution after a delay on a new worker.
     *
     * @param run   the Runnable to schedule
     * @param delay the delay to execute the action after
     * @param unit  the time unit
     *
     * @return a Disposable to be able to unsubscribe the action (cancel it if not executed)
     */
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        // Each call creates a new worker, and the returned ScheduledRunnable disposes it once the
        // action has run.
        final Worker2 w = createWorker();

        // The plugin hook may replace the runnable, and the replacement is what runs.
        final Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, w);

        // Disposing the returned handle disposes this whole worker, which cancels the task if it
        // has not run yet.
        w.scheduleDelayed(sr, delay, unit);

        return sr;
    }

    /**
     * Represents a unit of work and its scheduling that can be disposed.
     */
    public abstract static class Worker2 implements ExportSubscription {

        /**
         * Gets the current time in the given unit.
         *
         * By default, this is based on milliseconds.
         */
        public long now(TimeUnit unit) {
            // Wall-clock time, so the result can jump when the system clock is changed.
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        /**
         * Schedules an Runnable for execution without delay.
         *
         * @param run the Runnable to schedule
         *
         * @return ExportSubscription to be able to unsubscribe the action (cancel it if not executed)
         */
        public Disposable schedule(final Runnable run) {
            return scheduleDelayed(run, 0L, TimeUnit.NANOSECONDS);
        }

        /**
         * Schedules an Runnable for execution at some point in the future specified by a delay.
         *
         * @param run       the Runnable to schedule
         * @param delayTime the time at which to execute the action
         * @param unit      the time unit
         *
         * @return ExportSubscription to be able to unsubscribe the action (cancel it if not executed)
         */
        public abstract Disposable scheduleDelayed(Runnable run, long delayTime, TimeUnit unit);
    }

    /**
     * Runs the action and disposes the worker once the action finished.
     */
    static final class ScheduledRunnable implements ExportSubscription, Runnable, WrappedTask {

        public final Runnable action;

        public final Worker2 worker;

        public Thread runner;

        public ScheduledRunnable(Runnable action, Worker2 worker) {
            this.action = action;
            this.worker = worker;
        }

        @Override
        public void run() {
            // Records the running thread so that dispose can tell when it is called from inside
            // this task.
            runner = Thread.currentThread();
            try {
                action.run();
            } finally {
                // In finally so the worker is released even if the action throws. runner is
                // cleared only after that.
                dispose();
                runner = null;
            }
        }

        @Override
        public boolean isDisposed() {
            // Disposed state belongs to the worker. This task keeps no flag of its own.
            return worker.isDisposed();
        }

        @Override
        public void dispose() {
            // runner is set only while run() is executing, so this branch applies only to calls
            // made on that thread during the run. An ExecutorWorker is then shut down instead of
            // disposed.
            if (runner == Thread.currentThread() && worker instanceof ExecutorWorker) {
                ((ExecutorWorker)worker).shutdown();
                return;
            }
            worker.dispose();
        }
    }
}
