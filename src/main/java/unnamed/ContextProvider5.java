/*
 * Builds a DateFormatter from the Context held in the given scope; reports itself as neither
 * available nor lazy, and wrap returns the scope unchanged.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider5 implements ServiceBinding<DateFormatter> {

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public DateFormatter create(ServiceScope scope) {
        wrap(scope);
        Context context = scope.getInstance(Context.class);
        return new DateFormatter(context);
    }

    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }
}
