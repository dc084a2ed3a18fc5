/*
 * Observer contract of a Maybe: onSubscribe first, then one terminal call.
 */
package unnamed;

/**
 * Receives the subscription and then one of a value, a completion without value, or an error.
 */
public interface MaybeObserver<T> {
    void onSubscribe(Disposable d);

    void onSuccess(T t);

    void onError(Throwable e);

    void onComplete();
}
