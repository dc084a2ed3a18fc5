/*
 * Wraps an HttpCall so that each subscriber runs its own clone synchronously and gets at most one
 * Response followed by completion. The subscriber first receives a Canceller, whose dispose
 * cancels that clone. Every emission is checked against the Canceller first. An error reaches
 * onError only before completion starts; after that, or when onError itself throws, it goes to
 * RxPlugins.onError.
 */
package unnamed;

public final class CallObservable<T> extends Observable<Response<T>> {
    public final HttpCall<T> call;

    public CallObservable(HttpCall<T> originalCall) {
        this.call = originalCall;
    }

    @Override public void subscribeActual(ItemObserver<? super Response<T>> observer) {
        // Each observer works on its own clone of the call.
        HttpCall<T> call = this.call.clone();
        Canceller canceller = new Canceller(call);
        // If the observer disposes inside onSubscribe, the return below skips execute, so no
        // request runs.
        observer.onSubscribe(canceller);
        if (canceller.isDisposed()) {
            return;
        }

        // This is set just before onComplete, so an exception thrown from onComplete goes to
        // RxPlugins.onError rather than producing a second terminal event.
        boolean sent = false;
        try {
            Response<T> response = call.execute();
            if (!canceller.isDisposed()) {
                observer.onNext(response);
            }
            if (!canceller.isDisposed()) {
                sent = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            // Fatal throwables are rethrown here rather than passed to any handler.
            Exceptions.throwIfFatal(t);
            if (sent) {
                RxPlugins.onError(t);
            } else if (!canceller.isDisposed()) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxPlugins.onError(new CompositeException(t, inner));
                }
            }
        }
    }

    private static final class Canceller implements ExportSubscription {
        public final HttpCall<?> call;
        /**
         * Volatile, so a dispose from any thread is seen by the isDisposed checks in
         * subscribeActual.
         */
        public volatile boolean disposed;

        public Canceller(HttpCall<?> call) {
            this.call = call;
        }

        @Override public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override public boolean isDisposed() {
            return disposed;
        }
    }
}
