/*
 * Runs the mapper on the source's value, subscribes to the MaybeSource it returns and passes that
 * source's signal downstream; an error or an empty completion of the first source goes straight
 * through. One FlatMapMaybeObserver handles both stages. As an AtomicReference it first holds the
 * outer Disposable and then the inner one, so a single dispose cancels whichever stage is running.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps the value of a Maybe to another MaybeSource and signals what that one signals; an empty
 * Maybe stays empty.
 */
public final class MaybeFlatten<T, R> extends Maybe<R> {
    public final MaybeSource<T> source;
    public final ThrowingFunction<? super T, ? extends MaybeSource<? extends R>> mapper;

    public MaybeFlatten(MaybeSource<T> source, ThrowingFunction<? super T, ? extends MaybeSource<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super R> observer) {
        source.subscribe(new FlatMapMaybeObserver<T, R>(observer, mapper));
    }

    static final class FlatMapMaybeObserver<T, R> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable {
        private static final long serialVersionUID = 4375739915521278546L;

        final MaybeObserver<? super R> downstream;
        final ThrowingFunction<? super T, ? extends MaybeSource<? extends R>> mapper;

        FlatMapMaybeObserver(MaybeObserver<? super R> actual, ThrowingFunction<? super T, ? extends MaybeSource<? extends R>> mapper) {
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
            // setOnce accepts only the first Disposable, so downstream.onSubscribe is called once.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            MaybeSource<? extends R> source;
            try {
                // A null result from the mapper becomes an error rather than being subscribed to.
                // Only Exception is caught here, so an Error thrown by the mapper leaves this
                // method.
                source = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null MaybeSource");
            } catch (Exception ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }
            // Skips the inner subscription if downstream disposed while the mapper ran.
            if (!isDisposed()) {
                source.subscribe(new InnerObserver());
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        final class InnerObserver implements MaybeObserver<R> {
            @Override
            public void onSubscribe(Disposable d) {
                // replace swaps in the inner Disposable, so a dispose from downstream now reaches
                // the inner source.
                DisposableHelper.replace(FlatMapMaybeObserver.this, d);
            }

            @Override
            public void onSuccess(R value) {
                downstream.onSuccess(value);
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
    }
}
