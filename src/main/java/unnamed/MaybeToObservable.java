package unnamed;

/**
 * An Observable of the Maybe's value, if any, followed by completion.
 */
public final class MaybeToObservable<T> extends Observable<T> {
    public final MaybeSource<T> source;

    public MaybeToObservable(MaybeSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(ItemObserver<? super T> observer) {
        source.subscribe(new MaybeToObservableObserver<T>(observer));
    }

    static final class MaybeToObservableObserver<T> extends ValueSubscription<T> implements MaybeObserver<T> {
        private static final long serialVersionUID = 7603343402964826922L;

        Disposable upstream;

        MaybeToObservableObserver(ItemObserver<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            emitValue(value);
        }

        @Override
        public void onError(Throwable e) {
            emitError(e);
        }

        @Override
        public void onComplete() {
            emitComplete();
        }

        @Override
        public void dispose() {
            super.dispose();
            upstream.dispose();
        }
    }
}
