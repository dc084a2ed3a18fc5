/*
 * Wraps a stream of Responses so each one arrives as a success Result2, and an upstream error
 * arrives as one error Result2 followed by completion. Subscribing puts a ResultObserver between
 * the upstream and the real observer, which forwards the disposal handle and completion unchanged.
 */
package unnamed;

/**
 * Turns the responses of a call observable into results, and its failure into a result too, so
 * subscribers see no error.
 */
public final class ResultObservable<T> extends Observable<Result2<T>> {
    public final Observable<Response<T>> upstream;

    public ResultObservable(Observable<Response<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    public void subscribeActual(ItemObserver<? super Result2<T>> observer) {
        upstream.subscribe(new ResultObserver<>(observer));
    }

    private static final class ResultObserver<R> implements ItemObserver<Response<R>> {
        public final ItemObserver<? super Result2<R>> observer;

        public ResultObserver(ItemObserver<? super Result2<R>> observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            observer.onSubscribe(disposable);
        }

        @Override
        public void onNext(Response<R> response) {
            // Every response becomes a success Result2 whatever its status code, because nothing
            // here checks it.
            observer.onNext(Result2.success(response));
        }

        @Override
        public void onError(Throwable throwable) {
            // An error is delivered as an ordinary value, so the downstream observer never gets
            // onError for an upstream failure.
            try {
                observer.onNext(Result2.error(throwable));
            } catch (Throwable t) {
                // If the downstream throws while taking the error value, that exception goes to
                // onError and onComplete is skipped. If onError throws too, fatal errors are
                // rethrown and both exceptions go together to the global hook.
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxPlugins.onError(new CompositeException(t, inner));
                }
                return;
            }
            // onComplete is reached only when the error value was accepted, so the stream ends
            // right after its single error Result2.
            observer.onComplete();
        }

        @Override
        public void onComplete() {
            observer.onComplete();
        }
    }
}
