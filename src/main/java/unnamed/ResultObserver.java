/*
 * Callback contract for a result source: a success value, completion, an error, and a disposal
 * check.
 */
package unnamed;

public interface ResultObserver<T> {
    boolean isDisposed();

    void onComplete();

    boolean onError(Throwable th);

    void onSuccess(T t);
}
