/*
 * Service binding that builds a new DebugSettings from the scope's Context on each create call.
 * wrap returns the scope unchanged, and the binding reports itself neither available nor lazy.
 */
package unnamed;

import android.content.Context;

public final class SessionContextFactory implements ServiceBinding<DebugSettings> {
    @Override
    public DebugSettings create(ServiceScope scope) {
        wrap(scope);
        Context context = scope.getInstance(Context.class);
        return new DebugSettings(context);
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
