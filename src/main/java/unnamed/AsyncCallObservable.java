/*
 * Turns an HTTP call into an observable that emits one response and then completes. Each
 * subscription clones the call and hands the observer a CallCallback as its disposable. The clone
 * is enqueued only if the observer did not dispose during onSubscribe. The callback then reports
 * the response, a failure, or errors thrown by the observer.
 */
package unnamed;

/**
 * Like CallObservable, but runs the call with enqueue, so the response arrives on the call's own
 * thread.
 */
public final class AsyncCallObservable<T> extends Observable<Response<T>> {
    public final HttpCall<T> originalCall;

    public AsyncCallObservable(HttpCall<T> originalCall) {
        this.originalCall = originalCall;
    }

    @Override
    public void subscribeActual(ItemObserver<? super Response<T>> observer) {
        // Each observer works on its own clone of the call.
        HttpCall<T> call = originalCall.clone();
        CallCallback<T> callback = new CallCallback<>(call, observer);
        // onSubscribe must come first, so the observer can dispose before any network work starts.
        observer.onSubscribe(callback);
        if (!callback.isDisposed()) {
            call.enqueue(callback);
        }
    }

    private static final class CallCallback<T> implements Disposable, ResultHandler2<T> {
        public final HttpCall<?> call;
        public final ItemObserver<? super Response<T>> observer;
        public volatile boolean disposed;
        /**
         * Set just before onComplete, so a throw from onComplete goes to the global handler
         * instead of to onError after completion.
         */
        public boolean terminated;

        public CallCallback(HttpCall<?> call, ItemObserver<? super Response<T>> observer) {
            this.call = call;
            this.observer = observer;
        }

        @Override
        public void onResponse(HttpCall<T> call, Response<T> response) {
            if (disposed) return;
            try {
                observer.onNext(response);
                // Disposing inside onNext suppresses onComplete.
                if (!disposed) {
                    terminated = true;
                    observer.onComplete();
                }
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                if (terminated) {
                    RxPlugins.onError(t);
                } else if (!disposed) {
                    try {
                        observer.onError(t);
                    } catch (Throwable inner) {
                        Exceptions.throwIfFatal(inner);
                        RxPlugins.onError(new CompositeException(t, inner));
                    }
                }
            }
        }

        @Override
        public void onFailure(HttpCall<T> call, Throwable t) {
            // Failures of a canceled call, such as one canceled by dispose, are not reported to
            // the observer.
            if (call.isCanceled()) return;
            try {
                observer.onError(t);
            } catch (Throwable inner) {
                Exceptions.throwIfFatal(inner);
                RxPlugins.onError(new CompositeException(t, inner));
            }
        }

        @Override
        public void dispose() {
            // The flag is set before cancel, so a response that races with disposal is ignored.
            disposed = true;
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
