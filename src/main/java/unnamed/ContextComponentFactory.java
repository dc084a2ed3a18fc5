/*
 * Service binding that builds an analytics logger from the Context held in the given scope. It
 * reports itself neither available nor lazy, and its wrap step returns the scope unchanged.
 */
package unnamed;

import android.content.Context;

public final class ContextComponentFactory implements ServiceBinding<AnalyticsLogger> {

    @Override
    public AnalyticsLogger create(ServiceScope scope) {
        wrap(scope);
        Context context = scope.getInstance(Context.class);
        return new AnalyticsLogger(context);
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
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }
}
