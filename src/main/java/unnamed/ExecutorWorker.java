/*
 * Runs tasks on one ScheduledExecutorService created from the given thread factory, submitting
 * zero or negative delays at once and scheduling positive ones. The volatile disposed flag is
 * shared by both stop paths and by scheduleDelayed, which returns EmptyDisposable.INSTANCE instead
 * of scheduling once the flag is set. Each scheduling path wraps the runnable returned by
 * RxPlugins.onSchedule and stores the executor's Future in the handle it returns.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ExecutorWorker extends Scheduler.Worker implements Disposable {
    public volatile boolean disposed;
    public final ScheduledExecutorService executor;

    public ExecutorWorker(ThreadFactory threadFactory) {
        super();
        this.executor = ExecutorPoolFactory.create(threadFactory);
    }

    /**
     * Stops accepting tasks but lets already queued ones finish, unlike dispose, which calls
     * shutdownNow; the flag check makes a second call do nothing.
     */
    public void shutdown() {
        if (!this.disposed) {
            this.disposed = true;
            this.executor.shutdown();
        }
    }

    @Override
    public Disposable schedule(Runnable run) {
        // The null unit is never read, since a zero delay takes the submit path.
        return scheduleDelayed(run, 0L, null);
    }

    @Override
    public Disposable scheduleDelayed(Runnable run, long delayTime, TimeUnit unit) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleTask(run, delayTime, unit, null);
    }

    public ScheduledRunnable scheduleTask(Runnable run, long delayTime, TimeUnit unit, DisposableHost parent) {
        Runnable decoratedRun = RxPlugins.onSchedule(run);
        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, parent);
        // With a parent, the task runs only if the parent accepts it; if the add fails, the task
        // is returned without being submitted.
        if (parent == null || parent.add(sr)) {
            try {
                Future<?> f;
                if (delayTime <= 0) {
                    f = this.executor.submit((Callable) sr);
                } else {
                    f = this.executor.schedule((Callable) sr, delayTime, unit);
                }
                sr.setFuture(f);
            } catch (RejectedExecutionException ex) {
                if (parent != null) {
                    parent.remove(sr);
                }
                RxPlugins.onError(ex);
            }
        }
        return sr;
    }

    public Disposable scheduleInternal(Runnable run, long delayTime, TimeUnit unit) {
        Future<?> f;
        RunnableFutureTask task = new RunnableFutureTask(RxPlugins.onSchedule(run));
        try {
            if (delayTime <= 0) {
                f = this.executor.submit(task);
            } else {
                f = this.executor.schedule(task, delayTime, unit);
            }
            task.setFuture(f);
            return task;
        } catch (RejectedExecutionException ex) {
            RxPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.executor.shutdownNow();
        }
    }
}
