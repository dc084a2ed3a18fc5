/*
 * Binding that builds a new NxContext from the scope's Context and SchedulerProvider on every
 * create call. wrap returns the scope unchanged, and both flags return false.
 */
package unnamed;

import android.content.Context;

public final class NxContextFactory implements ServiceBinding<NxContext> {

    @Override
    public ServiceScope wrap(final ServiceScope serviceScope) {
        return serviceScope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public NxContext create(final ServiceScope scope) {
        wrap(scope);
        return new NxContext(scope.getInstance(Context.class), scope.getInstance(SchedulerProvider.class));
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

}
