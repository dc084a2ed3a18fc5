package unnamed;

/**
 * Maps a token check result to the balance updates of a {@link SubscriptionStateHolder}.
 */
public final class SourceMapper<T, R> implements ThrowingFunction {
    @Override
    public Object apply(Object o) {
        // Untyped entry point; any argument that is not a CheckTokenResult fails here with a
        // ClassCastException.
        return apply((AccountAuthenticator.CheckTokenResult) o);
    }

    /**
     * The check token result is only null-checked; the balance update stream is the same whatever
     * token result arrives.
     */
    public final Single<Balance.UpdateState> apply(AccountAuthenticator.CheckTokenResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return SubscriptionStateHolder.getSubscriptionStateProvider(source).observeBalanceUpdate();
    }

    /** @see #apply(AccountAuthenticator.CheckTokenResult) */
    public final SubscriptionStateHolder source;

    public SourceMapper(SubscriptionStateHolder source) {
        this.source = source;
    }
}
