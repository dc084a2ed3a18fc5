/*
 * Binding that builds a ContextHolder2 from the Context held in the given ServiceScope. It reports
 * neither available nor lazy, and wrap returns the scope unchanged.
 */
package unnamed;

import android.content.Context;

public final class ContextBinder implements ServiceBinding<ContextHolder2> {
    @Override
    public ContextHolder2 create(ServiceScope scope) {
        this.wrap(scope);
        Context context = scope.getInstance(Context.class);
        return new ContextHolder2(context);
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
