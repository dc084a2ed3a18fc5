/*
 * Unwraps a stream of HTTP Response objects. Successful responses pass their body downstream, and
 * an unsuccessful one becomes an HttpException sent to onError. A flag inside the observer then
 * keeps any later completion or error from reaching downstream a second time.
 */
package unnamed;

public final class OptionalUnwrapObservable<T> extends Observable<T> {

    public final Observable<Response<T>> source;

    public OptionalUnwrapObservable(Observable<Response<T>> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(ItemObserver<? super T> downstream) {
        // A fresh inner observer is created per subscriber, so the error flag is never shared
        // between subscriptions.
        source.subscribe(new OptionalUnwrapObserver<>(downstream));
    }

    private static class OptionalUnwrapObserver<R> implements Observer<Response<R>> {
        public final ItemObserver<? super R> downstream;

        // Set once an unsuccessful response has been reported as an error
        public boolean emitted;

        public OptionalUnwrapObserver(ItemObserver<? super R> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onNext(Response<R> response) {
            if (response.isSuccessful()) {
                downstream.onNext(response.body());
            } else {
                // The flag is set before onError is called, so a completion or error the source
                // sends afterwards is not forwarded again.
                emitted = true;
                HttpException error = new HttpException(response);

                // If downstream.onError itself throws, fatal errors are rethrown. Anything else
                // goes to the global RxJavaPlugins handler together with the HttpException.
                try {
                    downstream.onError(error);
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    RxJavaPlugins.onError(new CompositeException(error, t));
                }
            }
        }

        @Override
        public void onComplete() {
            if (!emitted) {
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // After an HTTP error has been reported, an upstream error cannot be delivered, so it
            // is wrapped in an AssertionError and passed to RxJavaPlugins.
            if (!emitted) {
                downstream.onError(throwable);
            } else {
                AssertionError to = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
                to.initCause(throwable);
                RxJavaPlugins.onError(to);
            }
        }
    }
}
