/*
 * Subscribes a callback to the source; on success it applies the mapper and subscribes the
 * returned SingleSource with a ForwardingSingleObserver built from the callback and the
 * downstream. The callback is itself the Disposable downstream holds, and its AtomicReference
 * keeps the upstream's Disposable. Errors from the source or the mapper go straight to downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps the success value of a Single to another SingleSource and signals what that one signals.
 */
public final class SingleFlatMap<T, R> extends Single<R> {
    public final SingleSource<? extends T> source;
    public final ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper;

    public SingleFlatMap(SingleSource<? extends T> source, ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper) {
        this.mapper = mapper;
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> downstream) {
        source.subscribe(new SingleFlatMapCallback<T, R>(downstream, mapper));
    }

    static final class SingleFlatMapCallback<T, R> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable {
        private static final long serialVersionUID = 3258103020495908596L;

        final SingleObserver<? super R> downstream;
        final ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper;

        SingleFlatMapCallback(SingleObserver<? super R> actual, ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce accepts only the first Disposable; downstream is told only then, and gets
            // this callback rather than the upstream, so its dispose goes through the reference.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            SingleSource<? extends R> o;
            try {
                // A null SingleSource from the mapper is treated as a failure with this message,
                // just like a throw.
                o = ObjectHelper.requireNonNull(mapper.apply(value), "The single returned by the mapper is null");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }
            // After dispose the inner source is never subscribed, so no work starts for an
            // observer that left.
            if (!isDisposed()) {
                o.subscribe(new ForwardingSingleObserver<R>(this, downstream));
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
