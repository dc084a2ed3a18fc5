package unnamed;

/**
 * A queue contract whose poll, unlike the others, may throw a checked exception.
 */
public interface PollableQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T value);

    T poll() throws Exception;
}
