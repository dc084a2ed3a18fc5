/*
 * Service binding that builds an ErrorMapper2 from the Context instance in the given scope. It
 * reports itself as neither available nor lazy, and wrap returns the scope unchanged.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory implements ServiceBinding<ErrorMapper2> {
    @Override
    public ErrorMapper2 create(ServiceScope serviceScope) {
        wrap(serviceScope);
        return new ErrorMapper2(serviceScope.getInstance(Context.class));
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope serviceScope) {
        return serviceScope;
    }
}
