/*
 * Builds a SubscriptionComponent from four dependencies looked up in the caller's scope, since
 * wrap returns the parent scope unchanged. The dependencies are an AccountAuthenticator, an
 * ErrorLogger, a SubscriptionStateProvider and a PreferenceStore.
 */
package unnamed;

public final class SubscriptionComponentFactory implements ServiceBinding<SubscriptionComponent> {

    @Override
    public ServiceScope wrap(ServiceScope parentScope) {
        return parentScope;
    }

    @Override
    public SubscriptionComponent create(ServiceScope parentScope) {
        ServiceScope scope = wrap(parentScope);

        //Параметр 1
        AccountAuthenticator param1 = scope.getInstance(AccountAuthenticator.class);

        //Параметр 2
        ErrorLogger param2 = scope.getInstance(ErrorLogger.class);

        //Параметр 3
        SubscriptionStateProvider param3 = scope.getInstance(SubscriptionStateProvider.class);

        //Параметр 4
        PreferenceStore param4 = scope.getInstance(PreferenceStore.class);

        // The constructor arguments follow the lookup order above, so any reordering must keep
        // both sides matched.
        return new SubscriptionComponent(
                param1,
                param2,
                param3,
                param4
        );
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
