/*
 * Wraps a Maybe so that each signal first runs its matching callback and only then goes
 * downstream. subscribeActual puts a PeekObserver between the source and the observer. Its one
 * piece of state is the upstream Disposable field. That field holds the DISPOSED marker after any
 * terminal signal or dispose, and from then on later signals are dropped, or handed to
 * RxPlugins.onError if they are errors. A callback that throws turns the signal into an error, and
 * that error still passes through the error callback.
 */
package unnamed;

/**
 * Calls the given callbacks on the signals of a Maybe before passing them on.
 */
public final class MaybeDoOnEach<T> extends Maybe<T> {
    public final MaybeSource<T> source;
    public final Consumer<? super Disposable> onSubscribeCall;
    public final Consumer<? super T> onSuccessCall;
    public final Consumer<? super Throwable> onErrorCall;
    public final Action onCompleteCall;

    public MaybeDoOnEach(MaybeSource<T> source, Consumer<? super Disposable> onSubscribeCall, Consumer<? super T> onSuccessCall,
            Consumer<? super Throwable> onErrorCall, Action onCompleteCall) {
        this.source = source;
        this.onSubscribeCall = onSubscribeCall;
        this.onSuccessCall = onSuccessCall;
        this.onErrorCall = onErrorCall;
        this.onCompleteCall = onCompleteCall;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new PeekObserver(observer));
    }

    /**
     * Hands itself downstream as the Disposable, so a dispose from downstream goes through it and
     * marks it finished.
     */
    final class PeekObserver implements MaybeObserver<T>, Disposable {
        final MaybeObserver<? super T> downstream;
        Disposable upstream;

        PeekObserver(MaybeObserver<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void dispose() {
            upstream.dispose();
            // Marking DISPOSED makes the signal methods ignore anything the source still sends.
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Runs only when validate accepts d against the current upstream; otherwise no
            // callback or downstream call happens.
            if (DisposableHelper.validate(this.upstream, d)) {
                try {
                    onSubscribeCall.accept(d);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // If the subscribe callback throws, the real subscription is cancelled and the
                    // error goes downstream through EmptyDisposable.error instead.
                    d.dispose();
                    this.upstream = DisposableHelper.DISPOSED;
                    EmptyDisposable.error(ex, downstream);
                    return;
                }
                // Stored before downstream.onSubscribe so that a dispose made inside that call
                // reaches the source.
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            if (this.upstream == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                onSuccessCall.accept(value);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // A failing success callback becomes an error: the error callback runs with it and
                // the value is never delivered.
                onErrorInner(ex);
                return;
            }
            // Set before forwarding so that any later signal from the source is ignored.
            this.upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            if (this.upstream == DisposableHelper.DISPOSED) {
                // An error after termination or disposal cannot go downstream, so it goes to the
                // global handler instead of being lost.
                RxPlugins.onError(e);
                return;
            }
            onErrorInner(e);
        }

        void onErrorInner(Throwable e) {
            try {
                onErrorCall.accept(e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // If the error callback itself throws, both throwables go downstream together as a
                // CompositeException, the original first.
                e = new CompositeException(e, ex);
            }
            this.upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (this.upstream == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                onCompleteCall.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                onErrorInner(ex);
                return;
            }
            this.upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }
    }
}
