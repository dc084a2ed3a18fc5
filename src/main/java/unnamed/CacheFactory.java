/*
 * Builds an ExternalStorageRepository by taking a Context and a SchedulerProvider from the given
 * scope and passing them to its constructor in that order. The binding gives fixed answers that
 * report it as unavailable and not lazy.
 */
package unnamed;

import android.content.Context;

public final class CacheFactory implements ServiceBinding<ExternalStorageRepository> {
    @Override
    public ExternalStorageRepository create(ServiceScope scope) {
        // The result is discarded; wrap returns the scope unchanged.
        wrap(scope);
        Context context = scope.getInstance(Context.class);
        SchedulerProvider schedulers = scope.getInstance(SchedulerProvider.class);
        return new ExternalStorageRepository(context, schedulers);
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
