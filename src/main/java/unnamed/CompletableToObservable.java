package unnamed;

/**
 * An Observable with no items that completes or fails as the CompletableSource does.
 */
public final class CompletableToObservable<T> extends Observable<T> {
    public final CompletableSource source;

    public CompletableToObservable(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(ItemObserver<? super T> observer) {
        source.subscribe(new ObserverCompletableObserver(observer));
    }

    static final class ObserverCompletableObserver implements CompletableObserver {
        final ItemObserver<?> observer;

        ObserverCompletableObserver(ItemObserver<?> observer) {
            this.observer = observer;
        }

        @Override
        public void onComplete() {
            observer.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            observer.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            observer.onSubscribe(d);
        }
    }
}
