/*
 * Callback interface that receives a subscription handle, values, an error or completion.
 */
package unnamed;

public interface ResultObserver2<T> {
    void onSubscribe(Subscription handle);

    void onError(Throwable throwable);

    void onNext(T value);

    void onComplete();
}
