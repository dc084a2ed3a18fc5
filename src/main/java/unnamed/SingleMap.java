/*
 * Maybe operator that transforms a success value with mapper and passes errors and completion
 * through unchanged. Subscribing wraps the downstream observer in MapSingleObserver, which also
 * serves as the downstream's disposable handle onto the upstream.
 */
package unnamed;

public final class SingleMap<T, R> extends SourceOperator<T, R> {
    public final ThrowingFunction<? super T, ? extends R> mapper;

    public SingleMap(MaybeSource<T> singleSource, ThrowingFunction<? super T, ? extends R> function) {
        super(singleSource);
        this.mapper = function;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super R> resultCallback3) {
        // Each subscription gets its own MapSingleObserver, so subscribers share no state.
        this.source.subscribe(new MapSingleObserver<>(resultCallback3, this.mapper));
    }

    static final class MapSingleObserver<T, R> implements MaybeObserver<T>, Disposable {
        public final MaybeObserver<? super R> downstream;
        public final ThrowingFunction<? super T, ? extends R> mapper;
        public Disposable upstream;

        @Override // unnamed.Disposable
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        public MapSingleObserver(MaybeObserver<? super R> resultCallback3, ThrowingFunction<? super T, ? extends R> function) {
            this.downstream = resultCallback3;
            this.mapper = function;
        }

        @Override // unnamed.ResultCallback3
        public void onSubscribe(Disposable disposable) {
            // Only the first valid subscription is accepted; the downstream then receives this
            // wrapper, not the raw upstream handle.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // unnamed.Disposable
        public void dispose() {
            Disposable disposable = this.upstream;
            // Marks the observer disposed before disposing the old handle, so isDisposed reports
            // true afterwards through the DISPOSED marker.
            this.upstream = DisposableHelper.DISPOSED;
            disposable.dispose();
        }

        @Override // unnamed.ResultCallback3
        public void onSuccess(T t) {
            Object obj;
            try {
                obj = this.mapper.apply(t);
                // A null mapper result becomes an error instead of a null success.
                ObjectHelper.checkNotNull(obj, "The mapper returned a null item");
            } catch (Throwable th) {
                // Fatal errors are rethrown; other errors go to onError, and the return keeps
                // onSuccess from also running.
                Exceptions.throwIfFatal(th);
                this.downstream.onError(th);
                return;
            }
            this.downstream.onSuccess((R) obj);
        }

        @Override // unnamed.ResultCallback3
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override // unnamed.ResultCallback3
        public void onComplete() {
            this.downstream.onComplete();
        }
    }
}
