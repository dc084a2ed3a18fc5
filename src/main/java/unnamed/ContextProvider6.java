/*
 * The binding flags are fixed: isLazy and isAvailable both return false, and wrap hands back the
 * same scope, so create resolves the Context directly from the scope it was given.
 */
package unnamed;

import android.content.Context;

/**
 * Creates a {@link ContextModule} from the scope's {@link Context}.
 */
public final class ContextProvider6 implements ServiceBinding<ContextModule> {

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope serviceScope) {
        return serviceScope;
    }

    @Override
    public ContextModule create(ServiceScope scope) {
        scope = wrap(scope);
        Context context = scope.getInstance(Context.class);

        return new ContextModule(context);
    }
}
