/*
 * Converts a cached balance into a subscription state. An Existing balance is converted through
 * the subscription provider. A Missing balance throws IllegalArgumentException. Any other state
 * throws NoWhenBranchMatchedException, so callers see an error instead of a default state.
 */
package unnamed;

/**
 * Function transforms expected balance into resulting state
 */
public final class BalanceMapper<T, R> implements ThrowingFunction<SubscriptionStateProvider.BalanceState,
        SubscriptionStateProvider.SubscriptionState> {
    public final SubscriptionStateProvider subscriptionInteractor;

    public BalanceMapper(SubscriptionStateProvider subscriptionInteractor) {
        this.subscriptionInteractor = subscriptionInteractor;
    }

    @Override
    public SubscriptionStateProvider.SubscriptionState apply(SubscriptionStateProvider.BalanceState result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result instanceof SubscriptionStateProvider.BalanceState.Existing) {
            return SubscriptionStateProvider.access$toSubscriptionState(subscriptionInteractor, ((SubscriptionStateProvider.BalanceState.Existing) result).getBalance());
        }
        if (Intrinsics.areEqual(result, SubscriptionStateProvider.BalanceState.Missing.INSTANCE)) {
            throw new IllegalArgumentException("Can't get cached balance");
        }
        throw new NoWhenBranchMatchedException();
    }
}
