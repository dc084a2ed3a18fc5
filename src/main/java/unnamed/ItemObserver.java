/*
 * Callbacks for a push source: a subscription handle, then items, then completion or an error.
 */
package unnamed;

public interface ItemObserver<T> {
    void onComplete();

    void onError(Throwable e);

    void onNext(T v);

    void onSubscribe(Disposable d);
}
