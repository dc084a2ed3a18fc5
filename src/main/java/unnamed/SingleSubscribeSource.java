/*
 * Bridges a maybe source to an observable: each subscriber is wrapped in a result observer, so a
 * success becomes one value, and errors and completion go through the base subscription.
 */
package unnamed;

public final class SingleSubscribeSource<T> extends Observable<T> implements CardListener<T> {
    public final MaybeSource<T> source;

    public SingleSubscribeSource(MaybeSource<T> source) {
        this.source = source;
    }

    // Wraps the observer so that it receives the source's single result.
    public static <T> MaybeObserver<T> wrap(ItemObserver<? super T> observer) {
        return new ResultObserver<>(observer);
    }

    @Override
    public void subscribeActual(ItemObserver<? super T> observer) {
        source.subscribe(wrap(observer));
    }

    /**
     * Holds the upstream disposable and delegates value, error and completion delivery to the
     * value subscription base.
     */
    static final class ResultObserver<T> extends ValueSubscription<T> implements MaybeObserver<T> {
        public static final long serialVersionUID = 7603343402964826922L;
        public Disposable upstream;

        public ResultObserver(ItemObserver<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Accepts only the first upstream disposable; the downstream is then handed this
            // observer as its disposable.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                super.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            super.emitValue(value);
        }

        @Override
        public void onError(Throwable e) {
            super.emitError(e);
        }

        @Override
        public void onComplete() {
            super.emitComplete();
        }

        @Override
        public void dispose() {
            // Clears this subscription's own state first, then cancels the upstream maybe
            // subscription.
            super.dispose();
            this.upstream.dispose();
        }
    }
}
