/*
 * Drops the first skipCount items from its source and passes the rest downstream. Errors and
 * completion pass through at any time.
 */
package unnamed;

public final class SkipObservable<T> extends UpstreamOperator<T, T> {
    public final long skipCount;

    static final class SkipSubscriber<T> implements ItemObserver<T>, Disposable {
        public Disposable upstream;
        public final ItemObserver<? super T> downstream;
        /**
         * Counts the items still to drop; it is decremented only until it reaches 0.
         */
        public long remaining;

        public SkipSubscriber(ItemObserver<? super T> downstream, long j) {
            this.downstream = downstream;
            this.remaining = j;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // The downstream receives this wrapper, so disposing it disposes upstream.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            long j = this.remaining;
            // With skipCount 2 and items a, b, c: a takes remaining from 2 to 1, b takes it from 1
            // to 0, and only c reaches downstream.
            if (j != 0) {
                this.remaining = j - 1;
            } else {
                this.downstream.onNext(t);
            }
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

    @Override
    public void subscribeActual(ItemObserver<? super T> observer) {
        // Each subscriber gets its own counter, starting again at skipCount.
        this.source.subscribe(new SkipSubscriber<>(observer, this.skipCount));
    }

    public SkipObservable(ObservableSource<T> source, long j) {
        super(source);
        this.skipCount = j;
    }
}
