/*
 * Shared stateless consumer that logs any Throwable it receives under a fixed tag and message.
 */
package unnamed;

public final class FirstItemAddedErrorConsumer<T> implements ValueConsumer<Throwable> {
    public static final FirstItemAddedErrorConsumer INSTANCE = new FirstItemAddedErrorConsumer<>();

    @Override
    public final void accept(Throwable it) {
        Logger3.error("FirstItemAddedEventInteractor", "trackFirstItemAddedIfNeeded", it);
    }
}
