package unnamed;

/**
 * Receives items through onNext and then a final onComplete.
 */
public interface Callback2<T> {
    /**
     * Receives the next item.
     */
    void onNext(T result);

    /**
     * Called when no more items will arrive.
     */
    void onComplete();
}
