/*
 * A Maybe that waits on a completable before running its source. subscribeActual subscribes a
 * DisposableObserverImpl to the completable. When the completable finishes, that same object
 * subscribes the source with a ForwardingObserver, which stores the source's disposable in the
 * DisposableObserverImpl's reference, so one dispose call cancels whichever stage is running. A
 * completable error goes straight downstream, and the source is then never subscribed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to {@code source} only once {@code scheduler} has completed.
 */
public final class DeferredSingle<T> extends Maybe<T> {
    public final MaybeSource<T> source;
    public final CompletableSource scheduler;

    public DeferredSingle(MaybeSource<T> source, CompletableSource scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {

        CompletableSource worker = scheduler;
        DisposableObserverImpl<T> disposableObserver = new DisposableObserverImpl<T>(observer, source);
        worker.subscribe(disposableObserver);
    }

    static final class ForwardingObserver<T> implements MaybeObserver<T> {
        public final AtomicReference<Disposable> upstream;
        public final MaybeObserver<? super T> downstream;

        public ForwardingObserver(AtomicReference<Disposable> upstream, MaybeObserver<? super T> downstream) {
            this.upstream = upstream;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // This uses replace, not setOnce: the reference already holds the completable's
            // disposable, and replace swaps in the source's disposable without disposing the old
            // one.
            DisposableHelper.replace(this.upstream, d);
        }

        @Override
        public void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
    }

    /**
     * Serves both as the downstream's Disposable and as the holder of the current upstream
     * disposable, first the completable's and then the source's.
     */
    static final class DisposableObserverImpl<T> extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
        public static final long serialVersionUID = 703409937383992161L;

        public final MaybeObserver<? super T> downstream;
        public final MaybeSource<T> source;

        public DisposableObserverImpl(MaybeObserver<? super T> downstream, MaybeSource<T> source) {
            this.downstream = downstream;
            this.source = source;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce rejects a second disposable, so downstream.onSubscribe is called only once,
            // with this object as its handle.
            if (DisposableHelper.setOnce(this, d)) {
                this.downstream.onSubscribe(this);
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
            // The downstream already received onSubscribe during the completable stage, so the
            // forwarding observer only swaps the disposable and does not call onSubscribe again.
            this.source.subscribe(new ForwardingObserver<T>(this, this.downstream));
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

    }
}
