/*
 * Turns a single-value source into a Maybe that passes the value on only if the predicate accepts
 * it. Each subscriber gets its own FilterObserver, which subscribes to the source, hands itself
 * downstream as the Disposable, and maps the one success to onSuccess, onComplete or onError.
 */
package unnamed;

public final class MaybeFilterSingle<T> extends Maybe<T> {

    public final SingleSource<T> source;

    public final Predicate2<? super T> predicate;

    public MaybeFilterSingle(SingleSource<T> source, Predicate2<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new FilterObserver<>(observer, predicate));
    }

    static final class FilterObserver<T> implements SingleObserver<T>, Disposable {

        public final MaybeObserver<? super T> downstream;

        public final Predicate2<? super T> predicate;

        public Disposable upstream;

        public FilterObserver(MaybeObserver<? super T> downstream, Predicate2<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only when validate accepts d is it stored and the downstream told it has subscribed.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            Disposable d = upstream;
            // DISPOSED is stored before the old upstream is disposed, so isDisposed reads the
            // marker from then on.
            upstream = DisposableHelper.DISPOSED;
            d.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSuccess(T val) {
            boolean pass;
            try {
                pass = predicate.test(val);
            } catch (Throwable ex) {
                // A throwing predicate goes to onError once fatal errors are rethrown, and no
                // value is emitted.
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }

            // Example: with predicate x > 0, a success of 5 emits onSuccess(5), while -2 emits
            // onComplete and the Maybe ends empty.
            if (pass) {
                downstream.onSuccess(val);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
