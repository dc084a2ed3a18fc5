/*
 * Service binding that builds a new SyncPreferences from the scope's Context on each create call.
 * wrap returns the scope unchanged, and the binding reports itself neither available nor lazy.
 */
package unnamed;

import android.content.Context;

public final class ServiceContextFactory implements ServiceBinding<SyncPreferences> {
    @Override
    public SyncPreferences create(ServiceScope scope) {
        wrap(scope);
        Context context = scope.getInstance(Context.class);
        return new SyncPreferences(context);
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
