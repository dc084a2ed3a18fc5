package unnamed;

/**
 * A stored balance gives its subscription state; no balance means not subscribed.
 */
public final class SubscriptionStateMapper<T> implements ThrowingFunction<T, SubscriptionStateProvider.SubscriptionState> {
    public final SubscriptionStateProvider provider;

    public SubscriptionStateMapper(SubscriptionStateProvider provider) {
        this.provider = provider;
    }

    @Override
    public final SubscriptionStateProvider.SubscriptionState apply(T state) {
        if (state instanceof SubscriptionStateProvider.BalanceState.Existing) {
            return SubscriptionStateProvider.access$toSubscriptionState(provider,
                    ((SubscriptionStateProvider.BalanceState.Existing) state).getBalance());
        }
        return SubscriptionStateProvider.SubscriptionState.NotSubscribed.INSTANCE;
    }
}
