/*
 * Binding that builds an InstallInfo from the Context held by the scope. It reports itself as
 * neither available nor lazy.
 */
package unnamed;

import android.content.Context;

/**
 * Builds InstallInfo eagerly from the scope's Context and reports itself unavailable.
 */
public final class ContextModuleFactory implements ServiceBinding<InstallInfo> {

    @Override
    public InstallInfo create(ServiceScope scope) {
        // wrap returns the scope unchanged, and its result is ignored, so the same scope supplies
        // the Context.
        wrap(scope);
        Context context = scope.getInstance(Context.class);
        return new InstallInfo(context);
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
