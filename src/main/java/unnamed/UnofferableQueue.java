package unnamed;

/**
 * Base for queues that do not support {@link #offer(Object)}.
 *
 * @param <T> the value type
 */
public abstract class UnofferableQueue<T> implements FusedQueue<T> {

    @Override
    public final boolean offer(T e) {
        // Always throws, whatever the argument. The method is final, so a subclass cannot allow
        // offer.
        throw new UnsupportedOperationException("Should not be called");
    }
}
