/*
 * Flowable of one fixed value. Subscribers get a ScalarSubscription that delivers the value once
 * they request it, and call returns it synchronously.
 */
package unnamed;

public final class ValueCallable<T> extends Flowable<T> implements ScalarCallable<T> {
    public final T value;

    public ValueCallable(T t) {
        this.value = t;
    }

    @Override
    public T call() {
        return this.value;
    }

    @Override
    public void subscribeActual(ResultObserver2<? super T> subscriber) {
        subscriber.onSubscribe(new ScalarSubscription<>(subscriber, this.value));
    }
}
