package unnamed;

import android.content.Context;

/**
 * Builds an ExternalStorageRepository from the Context and SchedulerProvider in the given scope.
 * Both flags return false, so every create call returns a new instance.
 */
public final class CacheFactory implements ServiceBinding<ExternalStorageRepository> {
    @Override
    public ExternalStorageRepository create(ServiceScope scope) {
        // The result is discarded; getTargetScope returns the scope unchanged.
        getTargetScope(scope);
        Context context = scope.getInstance(Context.class);
        SchedulerProvider schedulers = scope.getInstance(SchedulerProvider.class);
        return new ExternalStorageRepository(context, schedulers);
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public ServiceScope getTargetScope(ServiceScope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
