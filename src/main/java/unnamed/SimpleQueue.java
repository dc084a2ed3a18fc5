/*
 * Callers get success or failure back from offer, an element or null from poll, which may also
 * throw, and can empty the queue with clear.
 */
package unnamed;

/**
 * A queue that the operators offer to and poll from; poll returns null when it is empty.
 */
public interface SimpleQueue<T> {
    boolean offer(T value);

    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}
