package unnamed;

/**
 * Receives the completion or the error of a completable operation.
 */
public interface CompletableEmitter {
    /**
     * Signals the completion.
     */
    void onComplete();

    /**
     * Signals an error.
     * @param error the error to signal
     */
    boolean onError(Throwable error);

    /**
     * @return true if this emitter is disposed.
     */
    boolean isDisposed();
}
