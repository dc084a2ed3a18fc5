/*
 * Moves the subscription to the source onto a scheduler: the downstream gets its handle at once,
 * while the actual subscribe runs later in SubscribeTask. SubscribeOnObserver keeps two handles,
 * the scheduled task in itself and the upstream subscription in upstream, and forwards each event
 * unchanged to the downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnObservable2<T> extends UpstreamOperator<T, T> {
    public final Scheduler2 scheduler;

    public SubscribeOnObservable2(ObservableSource<T> observableSource, Scheduler2 scheduler2) {
        super(observableSource);
        this.scheduler = scheduler2;
    }

    @Override
    public void subscribeActual(ItemObserver<? super T> itemObserver) {
        SubscribeOnObserver subscribeOnObserver = new SubscribeOnObserver<>(itemObserver);
        // The downstream receives its disposable before the task is scheduled, so it can cancel
        // even before the source is subscribed.
        itemObserver.onSubscribe(subscribeOnObserver);
        // The scheduled task's handle is stored in the parent, so dispose can cancel a task that
        // has not yet run.
        subscribeOnObserver.setDisposable(this.scheduler.scheduleDirect(new SubscribeTask(subscribeOnObserver)));
    }

    static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements ItemObserver<T>, Disposable {
        public static final long serialVersionUID = 8094547886072529208L;
        public final ItemObserver<? super T> downstream;
        public final AtomicReference<Disposable> upstream;

        @Override // unnamed.ItemObserver
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override // unnamed.ItemObserver
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override // unnamed.ItemObserver
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override // unnamed.Disposable
        public boolean isDisposed() {
            // Only the task handle is checked; dispose clears both handles together.
            return DisposableHelper.isDisposed(get());
        }

        public SubscribeOnObserver(ItemObserver<? super T> itemObserver) {
            this.downstream = itemObserver;
            this.upstream = new AtomicReference<>();
        }

        @Override // unnamed.Disposable
        public void dispose() {
            // Cancels the upstream subscription first, then the scheduled task.
            DisposableHelper.dispose(this.upstream);
            DisposableHelper.dispose(this);
        }

        public void setDisposable(Disposable disposable) {
            DisposableHelper.setOnce(this, disposable);
        }

        @Override // unnamed.ItemObserver
        public void onSubscribe(Disposable disposable) {
            // The upstream handle can be set only once; it arrives when the source subscribes on
            // the scheduler.
            DisposableHelper.setOnce(this.upstream, disposable);
        }
    }

    final class SubscribeTask implements Runnable {
        public final SubscribeOnObserver<T> parent;

        public SubscribeTask(SubscribeOnObserver<T> subscribeOnObserver) {
            this.parent = subscribeOnObserver;
        }

        @Override // java.lang.Runnable
        public void run() {
            SubscribeOnObservable2.this.source.subscribe(this.parent);
        }
    }
}
