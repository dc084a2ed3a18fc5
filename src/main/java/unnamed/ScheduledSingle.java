/*
 * Single that moves delivery of its source's success or error onto a scheduler. Subscribing wraps
 * the downstream observer. When the source signals, the wrapper stores the value or error and
 * schedules itself, and its run method then passes the stored outcome downstream on the scheduler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledSingle<T> extends Single<T> {
    public final SingleSource<T> source;

    public final Scheduler2 scheduler;

    public ScheduledSingle(SingleSource<T> source, Scheduler2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> s) {
        source.subscribe(new ScheduledObserver<T>(s, scheduler));
    }

    /**
     * Also serves as the disposable handed downstream. Its atomic reference first holds the
     * upstream disposable, then the scheduled task, so dispose cancels whichever one is current.
     */
    static final class ScheduledObserver<T>
            extends AtomicReference<Disposable>
            implements SingleObserver<T>, Disposable, Runnable {

        public static final long serialVersionUID = 3528003840217436037L;

        public final SingleObserver<? super T> downstream;

        public final Scheduler2 scheduler;

        public T value;
        public Throwable error;

        public ScheduledObserver(SingleObserver<? super T> actual, Scheduler2 scheduler) {
            this.downstream = actual;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce accepts only the first disposable, and downstream is told of the
            // subscription only in that case.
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
        public void onSuccess(T value) {
            this.value = value;
            // The value is stored before scheduling so that run can read it. replace swaps the
            // upstream disposable for the scheduled task without disposing the old one.
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void run() {
            // An error takes precedence over a value.
            Throwable e = error;
            if (e != null) {
                downstream.onError(e);
            } else {
                downstream.onSuccess(value);
            }
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }
    }
}
