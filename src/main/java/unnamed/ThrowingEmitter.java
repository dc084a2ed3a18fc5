package unnamed;

public interface ThrowingEmitter<T> {

    /**
     * Called with the emitter to signal results to.
     * @param emitter the emitter
     * @throws Exception if a checked exception happens
     */
    void subscribe(ResultObserver<T> emitter) throws Exception;
}
