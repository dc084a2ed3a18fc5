/*
 * Post-processes a subscription state into a Single.
 */
package unnamed;

public final class ResultMapper<T, R> implements ThrowingFunction {
    public ResultMapper( Repository repository ) {
        owner = repository;
    }

    public final Repository owner;

    public final Single<? extends SubscriptionCheck.SubscriptionState> apply( SubscriptionCheck.SubscriptionState result ) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        // An Error state triggers a fresh checkSubscription call, whose answer goes through
        // ErrorStateFunction together with the original error. A Subscribed state is saved to the
        // store's cache and then emitted. Any other state is emitted unchanged.
        return result instanceof SubscriptionCheck.SubscriptionState.Error? Repository.getSubscriptionApi(owner)
                .checkSubscription().flatMap( new ErrorStateFunction<>( this, result ) ) : result instanceof SubscriptionCheck.SubscriptionState.Subscribed?
                Repository.getSubscriptionStore(owner).getCache().save( result ).toSingleDefault( result ) : Single.just( result );
    }

    @Override public Object apply( Object it ) {
        // This untyped entry point casts its argument, so anything other than a SubscriptionState
        // throws ClassCastException.
        return this.apply( (SubscriptionCheck.SubscriptionState)it );
    }

}
