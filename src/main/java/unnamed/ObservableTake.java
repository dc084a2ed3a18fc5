/*
 * Forwards at most limit items from the source and then ends the stream early. For each
 * subscription, a TakeObserver wraps the downstream observer and counts down remaining. It
 * completes the downstream when the count reaches zero and disposes the upstream on that
 * completion or on an error. A limit of zero completes the downstream straight from onSubscribe,
 * so the downstream never receives this observer. The done flag keeps the downstream to one
 * terminal event.
 */
package unnamed;

/**
 * Passes on the first items up to the limit, then completes and disposes the upstream.
 */
public final class ObservableTake<T> extends UpstreamOperator<T, T> {
    public final long limit;

    public ObservableTake(ObservableSource<T> source, long limit) {
        super(source);
        this.limit = limit;
    }

    @Override
    protected void subscribeActual(ItemObserver<? super T> observer) {
        source.subscribe(new TakeObserver<T>(observer, limit));
    }

    static final class TakeObserver<T> implements ItemObserver<T>, Disposable {
        final ItemObserver<? super T> downstream;
        boolean done;
        Disposable upstream;
        long remaining;

        TakeObserver(ItemObserver<? super T> actual, long limit) {
            this.downstream = actual;
            this.remaining = limit;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription once upstream is set, so only the first
            // Disposable is kept.
            if (DisposableHelper.validate(this.upstream, d)) {
                upstream = d;
                // Nothing may pass with a zero limit, so the upstream is disposed at once and the
                // downstream gets an empty completion.
                if (remaining == 0) {
                    done = true;
                    d.dispose();
                    EmptyDisposable.complete(downstream);
                } else {
                    downstream.onSubscribe(this);
                }
            }
        }

        @Override
        public void onNext(T t) {
            // The post-decrement tests the old count: with remaining at 1 the test passes and
            // remaining becomes 0, so this item is the last one forwarded.
            if (!done && remaining-- > 0) {
                // stop is decided before forwarding, and onComplete follows onNext so the last
                // item arrives before completion.
                boolean stop = remaining == 0;
                downstream.onNext(t);
                if (stop) {
                    onComplete();
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // An error after the stream has ended cannot reach the downstream again, so it goes to
            // RxPlugins.
            if (done) {
                RxPlugins.onError(t);
                return;
            }
            done = true;
            upstream.dispose();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                upstream.dispose();
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
