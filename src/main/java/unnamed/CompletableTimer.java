/*
 * Schedules a single completion on the Scheduler2 after delay in unit. The TimerDisposable is both
 * the task given to the scheduler and the observer's disposable. It keeps the scheduled task's
 * handle, so disposing it reaches the pending run.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Completes after the delay, on the scheduler.
 */
public final class CompletableTimer extends Completable {
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler2 scheduler;

    public CompletableTimer(long delay, TimeUnit unit, Scheduler2 scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(final CompletableObserver observer) {
        TimerDisposable parent = new TimerDisposable(observer);
        observer.onSubscribe(parent);
        // Scheduling happens after onSubscribe, so the observer holds its disposable before the
        // completion can run, and the handle returned by the scheduler is stored where dispose
        // reaches it.
        DisposableHelper.replace(parent, scheduler.schedule(parent, delay, unit));
    }

    static final class TimerDisposable extends AtomicReference<Disposable> implements Disposable, Runnable {
        private static final long serialVersionUID = 3167244060586201109L;

        final CompletableObserver downstream;

        TimerDisposable(final CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void run() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
