/*
 * A Completable that wraps a source and runs callbacks at points in its lifecycle. subscribeActual
 * puts a DoOnObserver between the source and the subscriber; that observer runs onSubscribe before
 * passing the subscription on, runs onComplete or onError and then onAfterComplete before the
 * terminal signal, and calls onDispose after it. Disposing from downstream runs onAfterDispose and
 * then disposes the source.
 */
package unnamed;

/**
 * Calls callbacks.
 */
public final class DoOnCallbacks extends Completable {

     public final CompletableSource source;
     public final Consumer<? super Disposable> onSubscribe;
     public final Consumer<? super Throwable> onError;
     public final Action onComplete;
     public final Action onAfterComplete;
     public final Action onDispose;
     public final Action onAfterDispose;

     public DoOnCallbacks(CompletableSource source, Consumer<? super Disposable> onSubscribe,
                   Consumer<? super Throwable> onError,
                   Action onComplete,
                   Action onAfterComplete,
                   Action onDispose, Action onAfterDispose) {
         this.source = source;
         this.onSubscribe = onSubscribe;
         this.onError = onError;
         this.onComplete = onComplete;
         this.onAfterComplete = onAfterComplete;
         this.onDispose = onDispose;
         this.onAfterDispose = onAfterDispose;
     }

     @Override
    public void subscribeActual(CompletableObserver s) {
        source.subscribe(new DoOnObserver(s));
    }

    final class DoOnObserver implements CompletableObserver, Disposable {
        public final CompletableObserver downstream;

        public Disposable upstream;

        public DoOnObserver(CompletableObserver actual) {
            this.downstream = actual;
        }

        /**
         * Runs after the downstream already has its terminal signal, so a failure here can only go
         * to RxPlugins.
         */
        public void disposeAction() {
            try {
                onDispose.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxPlugins.onError(e);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            try {
                // If the callback throws, the upstream is disposed and marked DISPOSED and the
                // downstream gets the error at once; later signals from the source are then
                // dropped or sent to RxPlugins.
                onSubscribe.accept(d);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                d.dispose();
                upstream = DisposableHelper.DISPOSED;
                EmptyDisposable.error(e, downstream);
                return;
            }

            // validate refuses a second subscription, so the downstream sees onSubscribe only
            // once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            // Relies on onSubscribe having set upstream; before that, upstream is null.
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            try {
                // A failing callback is reported but does not stop the upstream from being
                // disposed below.
                onAfterDispose.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxPlugins.onError(e);
            }
            upstream.dispose();
        }

        @Override
        public void onComplete() {
            if (upstream == DisposableHelper.DISPOSED) {
                return;
            }
            // If onComplete throws, onAfterComplete is skipped and the downstream gets the error
            // instead of completion, with no disposeAction.
            try {
                onComplete.run();
                onAfterComplete.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }
            downstream.onComplete();

            disposeAction();
        }

        @Override
        public void onError(Throwable throwable) {
            if (upstream == DisposableHelper.DISPOSED) {
                RxPlugins.onError(throwable);
                return;
            }

            try {
                onError.accept(throwable);
                onAfterComplete.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // The callback failure is joined to the source error, so the downstream sees both.
                throwable = new CompositeException(throwable, e);
            }

            downstream.onError(throwable);
            disposeAction();
        }
    }
}
