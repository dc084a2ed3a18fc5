/*
 * Signals the same stored value to every subscriber, synchronously inside subscribe, with an empty
 * Disposable that cannot stop it.
 */
package unnamed;

/**
 * Signals the one value it holds.
 */
public final class SingleJust<T> extends Single<T> {
    public final T value;

    public SingleJust(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onSuccess(value);
    }
}
