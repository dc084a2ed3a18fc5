/*
 * Callback side of a CompletableSource: the operators here call onSubscribe first, then one
 * terminal method.
 */
package unnamed;

/**
 * Receives the subscription and then a completion or an error.
 */
public interface CompletableObserver {
    void onSubscribe(Disposable d);

    void onComplete();

    void onError(Throwable e);
}
