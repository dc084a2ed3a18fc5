/*
 * Shared singleton observable: every subscriber is handed to EmptyDisposable.complete, and call()
 * reports its scalar value as null.
 */
package unnamed;

public final class EmptyObservable extends Observable<Object> implements ScalarCallable<Object> {
    public static final Observable<Object> INSTANCE = new EmptyObservable();

    @Override
    public void subscribeActual( ItemObserver<? super Object> observer ) {
        EmptyDisposable.complete( observer );
    }

    @Override public Object call() {
        return null;
    }
}
