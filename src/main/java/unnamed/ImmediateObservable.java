/*
 * Observable that emits one fixed value; call exposes it synchronously so operators can read it
 * without subscribing.
 */
package unnamed;

public final class ImmediateObservable<T> extends Observable<T> implements ScalarCallable<T> {
    public final T value;

    public ImmediateObservable(T t) {
        this.value = t;
    }

    @Override
    public T call() {
        return this.value;
    }

    @Override
    public void subscribeActual(ItemObserver<? super T> observer) {
        ObservableScalarXMap.ScalarDisposable scalarDisposable = new ObservableScalarXMap.ScalarDisposable<>(observer, this.value);
        // onSubscribe comes before run, so the observer holds the disposable before the value
        // arrives.
        observer.onSubscribe(scalarDisposable);
        scalarDisposable.run();
    }
}
