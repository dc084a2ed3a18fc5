/*
 * Completable operator that subscribes to the source on the calling thread and delivers the
 * source's completion or error to the downstream observer on the given scheduler. The inner
 * observer serves as the downstream's Disposable and as the scheduled Runnable. Its
 * AtomicReference first holds the upstream Disposable and then the scheduled task.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnCompletable extends Completable {
    public final CompletableSource source;
    public final Scheduler2 scheduler;

    public SubscribeOnCompletable(CompletableSource source, Scheduler2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        source.subscribe(new SubscribeOnObserver(observer, scheduler));
    }

    static final class SubscribeOnObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {

        public static final long serialVersionUID = 8571289934935992137L;

        public final CompletableObserver downstream;

        public final Scheduler2 scheduler;

        /**
         * Set by onError before the task is scheduled, so that run() can tell an error from
         * completion; null means completion.
         */
        public Throwable error;

        public SubscribeOnObserver(CompletableObserver actual, Scheduler2 scheduler) {
            this.downstream = actual;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce accepts only the first upstream Disposable. The downstream then receives
            // this observer, so disposing it reaches whatever the reference currently holds.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void onComplete() {
            // replace swaps the finished upstream Disposable for the scheduled task without
            // disposing the old one, so a later dispose() cancels the pending delivery.
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void run() {
            Throwable ex = error;
            if (ex != null) {
                // Cleared before signalling so that the observer no longer keeps the Throwable.
                error = null;
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            error = t;
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

    }
}
