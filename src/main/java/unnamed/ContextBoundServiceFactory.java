/*
 * Binding that builds a new ContextBoundService from the Context and SchedulerProvider found in
 * the scope, and reports itself as neither available nor lazy.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundServiceFactory implements ServiceBinding<ContextBoundService> {
    @Override
    public ContextBoundService create(ServiceScope scope) {
        // wrap returns the scope unchanged, so both lookups go straight to the caller's scope.
        ServiceScope wrap = wrap(scope);
        Context context = wrap.getInstance(Context.class);
        SchedulerProvider schedulerProvider = wrap.getInstance(SchedulerProvider.class);
        return new ContextBoundService(context, schedulerProvider);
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
