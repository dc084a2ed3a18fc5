/*
 * Service binding that builds a new PreferencesSortStore on each create call from the Context and
 * SchedulerProvider found in the given scope.
 */
package unnamed;

import android.content.Context;

public final class PreferencesSortStoreProvider implements ServiceBinding<PreferencesSortStore> {
    @Override
    public PreferencesSortStore create(ServiceScope scope) {
        wrap(scope);
        Context context = scope.getInstance(Context.class);
        SchedulerProvider schedulerProvider = scope.getInstance(SchedulerProvider.class);
        PreferencesSortStore instance = new PreferencesSortStore(context, schedulerProvider);
        return instance;
    }

    /**
     * Returns the scope unchanged, so create resolves from the caller's scope itself.
     */
    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    /**
     * This method and isAvailable both report false.
     */
    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
