package unnamed;

/**
 * Subscriber that can test an item and report whether it was accepted.
 * @param <T> type of object to test
 */
public interface Predicate<T> extends FlowSubscriber<T> {
    /**
     * Tests the given item.
     *
     * @param t the input argument
     * @return {@code true} if the item was accepted, otherwise {@code false}
     */
    boolean test(T t);
}
