/*
 * Adapts a Maybe into a Single. ToSingleMaybeSubscriber forwards a value or an error unchanged. It
 * turns an empty completion into either the stored default or an error. It hands itself downstream
 * as the Disposable and marks its upstream DISPOSED on every terminal signal.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * A Single of the Maybe's value; when the Maybe is empty, of the default value, or a
 * NoSuchElementException when there is none.
 */
public final class MaybeToSingle<T> extends Single<T> {
    public final MaybeSource<T> source;
    /**
     * Null means no default: an empty source then fails, so null itself can never be the result.
     */
    public final T defaultValue;

    public MaybeToSingle(MaybeSource<T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new ToSingleMaybeSubscriber<T>(observer, defaultValue));
    }

    static final class ToSingleMaybeSubscriber<T> implements MaybeObserver<T>, Disposable {
        final SingleObserver<? super T> downstream;
        final T defaultValue;
        Disposable upstream;

        ToSingleMaybeSubscriber(SingleObserver<? super T> actual, T defaultValue) {
            this.downstream = actual;
            this.defaultValue = defaultValue;
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only a subscription that validate accepts is kept and announced downstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            // Example: an empty source with defaultValue 0 gives onSuccess(0); with defaultValue
            // null it gives a NoSuchElementException.
            T v = defaultValue;
            if (v != null) {
                downstream.onSuccess(v);
            } else {
                downstream.onError(new NoSuchElementException("The MaybeSource is empty"));
            }
        }
    }
}
