/*
 * A Maybe that always succeeds with one fixed value.
 */
package unnamed;

public final class JustSingle<T> extends Maybe<T> implements ScalarCallable<T> {
    public final T value;

    public JustSingle(T t) {
        this.value = t;
    }

    @Override
    public T call() {
        return this.value;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        // Each subscriber gets an already-disposed handle, then the value synchronously.
        observer.onSubscribe(Disposables.complete());
        observer.onSuccess(this.value);
    }
}
