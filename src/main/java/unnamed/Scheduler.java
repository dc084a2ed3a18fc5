/*
 * Adds delayed scheduling on top of Scheduler2: scheduleDirect hands straight to schedule, and a
 * worker's schedule to scheduleDelayed, so subclasses supply only createWorker.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A Scheduler2 whose workers run a task now or after a delay.
 */
public abstract class Scheduler extends Scheduler2 {

    @Override
    public abstract Worker createWorker();

    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return schedule(run, delay, unit);
    }

    public abstract static class Worker extends Worker2 {

        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            return scheduleDelayed(run, delay, unit);
        }
    }
}
