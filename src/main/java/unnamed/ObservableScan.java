/*
 * Emits a running accumulation. The seed goes out as soon as the subscription is made. After that,
 * each upstream item is combined with the last emitted value, and the result is emitted and kept
 * for the next item. done allows only one terminal event and drops items after an accumulator
 * failure.
 */
package unnamed;

/**
 * Emits the seed, then the result of the accumulator for each item and the value before it.
 */
public final class ObservableScan<T, R> extends UpstreamOperator<T, R> {
    public final BiCombiner<R, ? super T, R> accumulator;
    public final R seed;

    public ObservableScan(ObservableSource<T> source, R seed, BiCombiner<R, ? super T, R> accumulator) {
        super(source);
        this.accumulator = accumulator;
        this.seed = seed;
    }

    @Override
    protected void subscribeActual(ItemObserver<? super R> observer) {
        source.subscribe(new ScanSeedObserver<T, R>(observer, accumulator, seed));
    }

    static final class ScanSeedObserver<T, R> implements ItemObserver<T>, Disposable {
        final ItemObserver<? super R> downstream;
        final BiCombiner<R, ? super T, R> accumulator;
        R value;
        Disposable upstream;
        boolean done;

        ScanSeedObserver(ItemObserver<? super R> actual, BiCombiner<R, ? super T, R> accumulator, R value) {
            this.downstream = actual;
            this.accumulator = accumulator;
            this.value = value;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // The seed is emitted inside onSubscribe, before any upstream item, so even an
                // empty source yields it. Example: seed 0 with a summing accumulator over 1, 2, 3
                // emits 0, 1, 3, 6.
                downstream.onSubscribe(this);
                downstream.onNext(value);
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

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            R u;
            try {
                // A null result is rejected just like a thrown exception, and both end the stream.
                u = ObjectHelper.requireNonNull(accumulator.apply(value, t), "The accumulator returned a null value");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Disposing the upstream stops further items, and onError sets done so that an
                // item already on its way is ignored.
                upstream.dispose();
                onError(e);
                return;
            }
            value = u;
            downstream.onNext(u);
        }

        @Override
        public void onError(Throwable t) {
            // A second error cannot go downstream after termination, so it is handed to
            // RxPlugins.onError.
            if (done) {
                RxPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }
    }
}
