/*
 * Operator that forwards items while the predicate accepts them and completes when one is
 * rejected. subscribeActual puts a FilterObserver between the source and the downstream, and that
 * observer hands itself to the downstream as the Disposable. Its done flag stops items and
 * completion from reaching the downstream after a terminal event, and sends a second error to
 * RxPlugins. A predicate that throws disposes the upstream and is turned into onError.
 */
package unnamed;

public final class FilterObservable2<T> extends UpstreamOperator<T, T> {

    public final Predicate2<? super T> predicate;

    public FilterObservable2(ObservableSource<T> source, Predicate2<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(ItemObserver<? super T> observer) {
        source.subscribe(new FilterObserver<T>(observer, predicate));
    }

    static final class FilterObserver<T> implements ItemObserver<T>, Disposable {

        public final ItemObserver<? super T> downstream;

        public final Predicate2<? super T> predicate;

        public Disposable upstream;

        public boolean done;

        public FilterObserver(ItemObserver<? super T> downstream, Predicate2<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only a subscription accepted by DisposableHelper.validate is stored and announced
            // downstream.
            if (DisposableHelper.validate(upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Items that arrive after the stream has ended, for example after a rejected item, are
            // dropped.
            if (done) {
                return;
            }

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // The upstream is disposed before the error goes down; onError then sets done, so
                // later items are ignored.
                upstream.dispose();
                onError(ex);
                return;
            }

            // The first rejected item ends the stream.
            if (!b) {
                // Example: with the predicate x < 3 and the input 1, 2, 5, 1, the downstream gets
                // 1 and 2 followed by completion, and the last 1 is not forwarded.
                done = true;
                upstream.dispose();
                downstream.onComplete();
                return;
            }
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // After the stream has ended there is nowhere downstream to send a second error,
                // so it goes to the global handler.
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

        @Override
        public void dispose() {
            // Forwards to the upstream, so it must not be called before onSubscribe has stored it.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
