/*
 * Turns an ObservableSource into a Single that succeeds with its one element, or with the default
 * when the source completes empty. Each subscriber gets its own SingleOrDefaultObserver. That
 * observer stores the first element, fails on a second, and decides the outcome when the source
 * completes.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleOrDefaultOperator<T> extends Single<T> {

    public final ObservableSource<? extends T> source;
    public final T defaultValue;

    static final class SingleOrDefaultObserver<T> implements ItemObserver<T>, Disposable {
        public final SingleObserver<? super T> downstream;
        public final T defaultValue;

        public Disposable upstream;
        public T value;
        /**
         * Set on the first terminal outcome. After that, onNext and onComplete are ignored, and
         * errors go to RxPlugins.onError instead of downstream.
         */
        public boolean done;

        public SingleOrDefaultObserver(SingleObserver<? super T> downstream, T defaultValue) {
            this.downstream = downstream;
            this.defaultValue = defaultValue;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(upstream, disposable)) {
                this.upstream = disposable;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            if (done) {
                return;
            }

            // A stored value means an element has already arrived, so a second one ends the
            // sequence. Upstream is disposed and downstream gets an IllegalArgumentException.
            if (this.value != null) {
                done = true;
                upstream.dispose();
                downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }
            this.value = value;
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            T localValue = this.value;
            // The observer drops its reference to the element before signalling. For example, an
            // empty source with a default of 5 succeeds with 5, while an empty source with a null
            // default fails with NoSuchElementException.
            this.value = null;
            if (localValue == null) {
                localValue = this.defaultValue;
            }
            if (localValue != null) {
                downstream.onSuccess(localValue);
            } else {
                downstream.onError(new NoSuchElementException());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (done) {
                RxPlugins.onError(throwable);
                return;
            }
            done = true;
            downstream.onError(throwable);
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }
    }

    public SingleOrDefaultOperator(ObservableSource<? extends T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new SingleOrDefaultObserver<>(observer, defaultValue));
    }
}
