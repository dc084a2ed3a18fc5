/*
 * Builds a PreferenceStore by fetching its five dependencies from the given scope and passing them
 * to its constructor.
 */
package unnamed;

public final class DependencyInjector implements ServiceBinding<PreferenceStore> {
    @Override
    public PreferenceStore create(final ServiceScope scope) {
        // wrap returns the scope unchanged and its result is not used, so the lookups go to the
        // original scope.
        wrap(scope);
        final DataStore dataStore = scope.getInstance(DataStore.class);
        final DialogSource dialogSource = scope.getInstance(DialogSource.class);
        final SchedulerProvider schedulerProvider = scope.getInstance(SchedulerProvider.class);
        final StateHolder stateHolder = scope.getInstance(StateHolder.class);
        final ScreenNavigator3 navigator = scope.getInstance(ScreenNavigator3.class);
        // Each call to create constructs a new PreferenceStore; none is cached here.
        PreferenceStore result = new PreferenceStore(dataStore, dialogSource, schedulerProvider, stateHolder, navigator);
        return result;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public ServiceScope wrap(final ServiceScope scope) {
        return scope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }
}
