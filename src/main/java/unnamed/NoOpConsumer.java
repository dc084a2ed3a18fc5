/*
 * A single shared consumer that ignores every balance update state it receives.
 */
package unnamed;

public final class NoOpConsumer<T> implements Consumer<SubscriptionStateProvider.BalanceUpdateState> {
    public static final NoOpConsumer instance = new NoOpConsumer();

    @Override
    public final void accept(SubscriptionStateProvider.BalanceUpdateState state) {
    }
}
