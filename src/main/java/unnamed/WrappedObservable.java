/*
 * Turns an ObservableSource into a Completable that ignores every item and relays only completion
 * or error; getSource converts it back into an Observable through RxPlugins.onAssembly.
 * Subscribers get a DisposableObserverWrapper as their Disposable, and its dispose and isDisposed
 * go straight to the upstream subscription.
 */
package unnamed;

public final class WrappedObservable<T> extends Completable implements SourceProvider2<T> {
    public final ObservableSource<T> source;

    static final class DisposableObserverWrapper<T> implements ItemObserver<T>, Disposable {
        public final CompletableObserver downstream;
        public Disposable upstream;

        public DisposableObserverWrapper(CompletableObserver actual) {
            super();
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // upstream is set before the downstream is told, so the downstream can dispose right
            // away.
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            this.downstream.onError(t);
        }

        @Override
        public void onNext(T t) {
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }
    }

    public WrappedObservable(ObservableSource<T> source) {
            super();
            this.source = source;
        }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        this.source.subscribe(new WrappedObservable.DisposableObserverWrapper<>(observer));
    }

    @Override
    public Observable<T> getSource() {
        return RxPlugins.onAssembly(new SourceObservable<T>(this));
    }
}
