/*
 * Wraps the observer so each success value passes through the mapper before reaching downstream,
 * while subscription and errors pass straight through. No state is kept, so each subscriber gets
 * its own mapping of the value.
 */
package unnamed;

/**
 * Maps the success value of a Single.
 */
public final class SingleMapper<T, R> extends Single<R> {
    public final SingleSource<? extends T> source;
    public final ThrowingFunction<? super T, ? extends R> mapper;

    public SingleMapper(SingleSource<? extends T> source, ThrowingFunction<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        source.subscribe(new MapSingleObserver<T, R>(observer, mapper));
    }

    static final class MapSingleObserver<T, R> implements SingleObserver<T> {
        final SingleObserver<? super R> downstream;
        final ThrowingFunction<? super T, ? extends R> mapper;

        MapSingleObserver(SingleObserver<? super R> downstream, ThrowingFunction<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Passed through unwrapped, so downstream's dispose goes directly to the upstream.
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            R v;
            try {
                // A null mapper result is treated as a failure with this message, the same as a
                // throw.
                v = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper function returned a null value.");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Routed through this observer's onError, so mapper failures reach downstream by
                // the same path as upstream errors.
                onError(e);
                return;
            }
            downstream.onSuccess(v);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
