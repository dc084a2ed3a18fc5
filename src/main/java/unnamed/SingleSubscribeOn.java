/*
 * Runs the subscription to a single-value source on a scheduler and passes its success or error
 * downstream unchanged. subscribeActual gives the observer to downstream first, then schedules it.
 * When the scheduled task runs, it subscribes the observer to the source. The observer holds the
 * upstream disposable and the scheduled task, so dispose cancels a pending schedule as well as an
 * active subscription.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleSubscribeOn<T> extends Single<T> {
    public final SingleSource<? extends T> source;
    public final Scheduler2 scheduler;

    public SingleSubscribeOn(SingleSource<? extends T> source, Scheduler2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(final SingleObserver<? super T> s) {
        final SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(s, source);
        // Downstream receives its disposable before scheduling, so it can cancel before the source
        // is subscribed.
        s.onSubscribe(parent);

        Disposable f = scheduler.scheduleDirect(parent);

        // Stores the scheduled task so dispose can cancel it.
        parent.task.replace(f);
    }

    /**
     * The reference itself holds the upstream disposable, set once the source subscribes.
     */
    static final class SubscribeOnObserver<T> extends AtomicReference<Disposable>
            implements SingleObserver<T>, Disposable, Runnable {

        public static final long serialVersionUID = 7000911171163930287L;

        public final SingleObserver<? super T> downstream;

        public final AtomicDisposable2 task;

        public final SingleSource<? extends T> source;

        public SubscribeOnObserver(SingleObserver<? super T> actual, SingleSource<? extends T> source) {
            this.downstream = actual;
            this.source = source;
            this.task = new AtomicDisposable2();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce keeps the first upstream disposable.
            DisposableHelper.setOnce(this, d);
        }

                @Override
                public boolean isDisposed() {
                    return DisposableHelper.isDisposed(get());
                }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            // Disposes both the upstream and the scheduled task, covering disposal before and
            // after the source was subscribed.
            task.dispose();
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

                @Override
                public void onError(Throwable e) {
                    downstream.onError(e);
                }

        @Override
        public void run() {
            source.subscribe(this);
        }
    }
}
