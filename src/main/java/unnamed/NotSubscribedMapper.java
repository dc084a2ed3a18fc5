/*
 * Maps a SubscriptionState to true exactly when it is the NotSubscribed variant and to false for
 * every other state; a null state fails the parameter check first.
 */
package unnamed;

/**
 * Whether the user's balance holds no running subscription.
 */
public final class NotSubscribedMapper<T, R> implements ThrowingFunction<SubscriptionStateProvider.SubscriptionState, Boolean> {
    public static final NotSubscribedMapper INSTANCE = new NotSubscribedMapper<>();

    @Override
    public final Boolean apply(SubscriptionStateProvider.SubscriptionState state) {
        Intrinsics.checkNotNullParameter(state, "it");
        return state instanceof SubscriptionStateProvider.SubscriptionState.NotSubscribed;
    }
}
