package unnamed;

/**
 * Emits either one successful value or an error.
 */
public interface SingleEmitter2<T> {
    void onSubscribe(Disposable disposable);

    /**
     * Tries to emit the given error.
     *
     * @return <code>true</code> if the error was emitted
     */
    boolean tryOnError(Throwable throwable);

    boolean isDisposed();

    /**
     * Delivers the one value; an emitter sends either this or an error.
     */
    void onSuccess(T t);

    /**
     * Delivers the error, or hands it to RxPlugins when the emitter is already done.
     */
    void onError(Throwable t);

    /**
     * Sets the resource to dispose when the emitter is done or disposed.
     */
    void setDisposable(Disposable d);
}
