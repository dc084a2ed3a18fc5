package unnamed;

/**
 * Receives the subscription and then either a single value or an error.
 *
 * @param <T> the value type
 */
public interface SingleObserver<T> {

    /**
     * Called with the subscription handle.
     *
     * @param d the object representing the subscription
     */
    void onSubscribe(Disposable d);

    /**
     * Called with the value.
     *
     * @param t the value
     */
    void onSuccess(T t);

    /**
     * Called with the error.
     *
     * @param e the error
     */
    void onError(Throwable e);
}
