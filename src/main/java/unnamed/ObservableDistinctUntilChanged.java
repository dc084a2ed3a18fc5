/*
 * Filters out consecutive repeats. Each subscriber gets its own observer that remembers the last
 * item it saw and forwards an item only when it differs from that one by equals. Every other
 * signal passes straight through.
 */
package unnamed;

/**
 * Drops each item that equals the one before it.
 */
public final class ObservableDistinctUntilChanged<T> extends UpstreamOperator<T, T> {

    public ObservableDistinctUntilChanged(ObservableSource<T> source) {
        super(source);
    }

    @Override
    protected void subscribeActual(ItemObserver<? super T> observer) {
        source.subscribe(new DistinctUntilChangedObserver<T>(observer));
    }

    static final class DistinctUntilChangedObserver<T> implements ItemObserver<T> {
        final ItemObserver<? super T> downstream;
        /**
         * Holds the last item seen. hasValue separates "no item yet" from a stored null, so a
         * first item that is null still goes downstream.
         */
        T last;
        boolean hasValue;

        DistinctUntilChangedObserver(ItemObserver<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onNext(T t) {
            // Example: A, A, B, A forwards A, B, A. The second A equals the one before it and is
            // dropped, but the last A differs from B.
            if (hasValue && ObjectHelperEquals.equal(last, t)) {
                last = t;
                return;
            }
            hasValue = true;
            last = t;
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }

    static final class ObjectHelperEquals {
        static boolean equal(Object a, Object b) {
            // This equality treats two nulls as equal and a null against a non-null as unequal,
            // because a.equals is only reached with a non-null a.
            return a == b || (a != null && a.equals(b));
        }
    }
}
