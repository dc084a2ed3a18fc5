package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the ObservableSource once the CompletableSource has completed.
 */
public final class CompletableAndThenObservable<R> extends Observable<R> {
    public final CompletableSource source;
    public final ObservableSource<? extends R> other;

    public CompletableAndThenObservable(CompletableSource source, ObservableSource<? extends R> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    protected void subscribeActual(ItemObserver<? super R> observer) {
        AndThenObservableObserver<R> parent = new AndThenObservableObserver<R>(observer, other);
        observer.onSubscribe(parent);
        source.subscribe(parent);
    }

    static final class AndThenObservableObserver<R> extends AtomicReference<Disposable> implements ItemObserver<R>, CompletableObserver, Disposable {
        private static final long serialVersionUID = -8948264376121066672L;

        final ItemObserver<? super R> downstream;
        ObservableSource<? extends R> other;

        AndThenObservableObserver(ItemObserver<? super R> downstream, ObservableSource<? extends R> other) {
            this.other = other;
            this.downstream = downstream;
        }

        @Override
        public void onNext(R t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            ObservableSource<? extends R> o = other;
            if (o == null) {
                downstream.onComplete();
            } else {
                other = null;
                o.subscribe(this);
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.replace(this, d);
        }
    }
}
