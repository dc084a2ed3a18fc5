/*
 * An RxJava scheduler that runs work on the thread that schedules it, without a pool. Each worker
 * keeps a priority queue ordered by due time and then by a sequence number. The enqueue call that
 * finds the worker idle drains the queue, while calls made during a drain only add to it, so tasks
 * run one after another instead of recursing. Delayed tasks sleep the draining thread until due.
 */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrampolineScheduler extends Scheduler {

    public static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    /**
     * Wraps a delayed task: sleeps the draining thread until execTime, then runs the action unless
     * the worker was disposed meanwhile.
     */
    static final class SleepingRunnable implements Runnable {

        public final Runnable action;
        public final TrampolineWorker worker;
        public final long execTime;

        public SleepingRunnable(Runnable runnable, TrampolineWorker trampolineWorker, long j) {
            this.action = runnable;
            this.worker = trampolineWorker;
            this.execTime = j;
        }

        @Override
        public void run() {
            if (!this.worker.disposed) {
                long now = this.worker.now(TimeUnit.MILLISECONDS);
                long execTime = this.execTime;
                if (execTime > now) {
                    try {
                        Thread.sleep(execTime - now);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        RxJavaPlugins.onError(e);
                        return;
                    }
                }
                if (!this.worker.disposed) {
                    this.action.run();
                }
            }
        }
    }

    /**
     * Queue entry; disposed marks a cancelled entry that the drain loop skips.
     */
    static final class TimedRunnable implements Comparable<TimedRunnable> {
        public volatile boolean disposed;
        public final Runnable runnable;
        public final long execTime;
        public final int sequence;

        public TimedRunnable(Runnable runnable, Long l, int i) {
            this.runnable = runnable;
            this.execTime = l;
            this.sequence = i;
        }

        @Override
        public int compareTo(TimedRunnable timedRunnable) {
            // Equal times fall back to sequence, so tasks due together run in enqueue order.
            // Example: two schedule calls in the same millisecond get sequences 1 and 2 and run in
            // that order.
            int compareLongs = ObjectHelper.compare(this.execTime, timedRunnable.execTime);
            if (compareLongs == 0) {
                return ObjectHelper.compare(this.sequence, timedRunnable.sequence);
            }
            return compareLongs;
        }
    }

    static final class TrampolineWorker extends Scheduler.Worker implements Disposable {
        public volatile boolean disposed;
        /**
         * wip counts enqueue calls not yet accounted for by a drain, and only the call that raises
         * it from 0 drains; counter supplies increasing sequence numbers.
         */
        public final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<>();
        public final AtomicInteger wip = new AtomicInteger();
        public final AtomicInteger counter = new AtomicInteger();

        /**
         * Cancels a queued task. Setting disposed also covers a task already polled but not yet
         * run, which remove alone would miss.
         */
        final class TimedRunnableHolder implements Runnable {
            public final TimedRunnable timedRunnable;

            public TimedRunnableHolder(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public void run() {
                TimedRunnable timedRunnable = this.timedRunnable;
                timedRunnable.disposed = true;
                TrampolineWorker.this.queue.remove(timedRunnable);
            }
        }

        public TrampolineWorker() {
        }

        @Override
        public Disposable schedule(Runnable runnable) {
            return enqueue(runnable, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public Disposable scheduleDelayed(Runnable runnable, long j, TimeUnit timeUnit) {
            // The due time is computed once and used for both queue order and the sleep.
            long execTime = now(TimeUnit.MILLISECONDS) + timeUnit.toMillis(j);
            return enqueue(new SleepingRunnable(runnable, this, execTime), execTime);
        }

        public Disposable enqueue(Runnable runnable, long j) {
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            TimedRunnable timedRunnable = new TimedRunnable(runnable, j, this.counter.incrementAndGet());
            this.queue.add(timedRunnable);
            // A non-zero previous count means a drain is already active. The task is left for that
            // drain, and a Disposable that can cancel it is returned.
            if (this.wip.getAndIncrement() != 0) {
                return Disposables.fromRunnable(new TimedRunnableHolder(timedRunnable));
            }
            // Example: a task run here enqueues two more, raising wip from 1 to 3. Both run, the
            // first empty poll lowers it to 2, and a second empty poll lowers it to 0 and returns,
            // so no enqueue is lost.
            int missed = 1;
            while (!this.disposed) {
                TimedRunnable polled = this.queue.poll();
                if (polled == null) {
                    missed = this.wip.addAndGet(-missed);
                    if (missed == 0) {
                        return EmptyDisposable.INSTANCE;
                    }
                } else if (!polled.disposed) {
                    polled.runnable.run();
                }
            }
            // Once disposed, the remaining entries are discarded and never run.
            this.queue.clear();
            return EmptyDisposable.INSTANCE;
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public void dispose() {
            // Only sets the flag. The drain loop and SleepingRunnable check it, so a task that is
            // already running finishes.
            this.disposed = true;
        }
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new TrampolineWorker();
    }

    public static TrampolineScheduler getInstance() {
        return INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable runnable) {
        // Runs at once on the caller after the RxJavaPlugins schedule hook; the returned
        // Disposable cannot cancel anything.
        RxJavaPlugins.onSchedule(runnable).run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable runnable, long j, TimeUnit timeUnit) {
        // Blocks the caller for the whole delay before running. An interrupt restores the flag,
        // reports the error and skips the task.
        try {
            timeUnit.sleep(j);
            RxJavaPlugins.onSchedule(runnable).run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(e);
        }
        return EmptyDisposable.INSTANCE;
    }
}
