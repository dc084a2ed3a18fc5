/*
 * Binding that creates a new PicklistPresenter on each create call. It looks up the data store,
 * scheduler provider, navigator and analytics by type in the given scope and passes them in that
 * constructor order. It reports itself as neither available nor lazy, and wrap returns the scope
 * unchanged.
 */
package unnamed;

public final class ServicesAdapter implements ServiceBinding<PicklistPresenter> {

    @Override
    public PicklistPresenter create(ServiceScope scope) {
        wrap(scope);

        DataStore dataStore = scope.getInstance(DataStore.class);

        SchedulerProvider schedulerProvider = scope.getInstance(SchedulerProvider.class);

        ScreenNavigator3 router = scope.getInstance(ScreenNavigator3.class);

        Analytics2 analyticsBundle = scope.getInstance(Analytics2.class);

        // The argument order must match PicklistPresenter's constructor.
        return new PicklistPresenter(
                dataStore,
                schedulerProvider,
                router,
                analyticsBundle);
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }
}
