/*
 * Provider that builds an AnalyticsManager from the Context held by the given scope, then hands
 * the new instance and the scope to an injector before returning it.
 */
package unnamed;

import android.content.Context;

public final class AnalyticsManagerProvider implements RNa<AnalyticsManager> {
    public VNa<AnalyticsManager> injector = new AnalyticsInjector();

    @Override
    public AnalyticsManager do__2(WNa scope) {
        // if__3 returns the scope unchanged here, so the lookups use the caller's scope.
        if__3(scope);
        Context context = scope.do__2(Context.class);

        AnalyticsManager instance = new AnalyticsManager(context);

        injector.do__2(instance, scope);

        return instance;
    }

    @Override
    public boolean do__3() {
        return false;
    }

    @Override
    public WNa if__3(WNa scope) {
        return scope;
    }

    @Override
    public boolean if__2() {
        return false;
    }
}
