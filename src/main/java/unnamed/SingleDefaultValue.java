/*
 * Turns an observable source into a Single of its last item. onNext keeps only the newest value.
 * On completion it emits that value, or the default when none was stored, or
 * NoSuchElementException when both are null. An error passes through and drops any stored value.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleDefaultValue<T> extends Single<T> {

    public final ObservableSource<T> source;
    public final T value;

    public SingleDefaultValue(ObservableSource<T> source, T value) {
        this.source = source;
        this.value = value;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new SingleDefaultObserver<T>(observer, value));
    }

    static final class SingleDefaultObserver<T> implements ItemObserver<T>, Disposable {

        public final SingleObserver<? super T> downstream;

        public final T defaultValue;

        public Disposable upstream;

        public T current;

        public SingleDefaultObserver(SingleObserver<? super T> downstream, T defaultValue) {
            this.downstream = downstream;
            this.defaultValue = defaultValue;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            // Each item overwrites the previous one, so with items a, b, c only c is emitted at
            // completion.
            current = value;
        }

        @Override
        public void onError(Throwable e) {
            // Marking upstream disposed first makes isDisposed report true once a terminal signal
            // has been handled.
            upstream = DisposableHelper.DISPOSED;
            current = null;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            T v = current;
            // A stored null counts as no item and falls through to the default.
            if (v != null) {
                current = null;
                downstream.onSuccess(v);
            } else {
                v = defaultValue;
                if (v != null) {
                    downstream.onSuccess(v);
                } else {
                    downstream.onError(new NoSuchElementException());
                }
            }
        }

        @Override
        public void dispose() {
            // dispose must come after onSubscribe, because upstream is null before then.
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == DisposableHelper.DISPOSED;
        }
    }
}
