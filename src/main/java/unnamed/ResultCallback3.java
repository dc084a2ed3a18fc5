package unnamed;

/**
 * Callback for a single result, an error or completion without a result.
 *
 * @param <T> type of the result
 */
public interface ResultCallback3<T> {
    void onSuccess(T result);

    void onSubscribe(ExportSubscription exportSubscription);

    void onError(Throwable e);

    /**
     * Ends without a result, as opposed to onSuccess.
     */
    void onComplete();
}
