package unnamed;

import android.content.Context;

/**
 * Builds an AnalyticsTracker from the Context and ConfigProvider held by the scope; no injector runs
 * afterwards.
 */
public final class AnalyticsTrackerProvider implements RNa<AnalyticsTracker> {
    @Override
    public AnalyticsTracker do__2(WNa scope) {
        // if__3 returns the scope unchanged, so this call has no effect and its result is ignored.
        if__3(scope);

        AnalyticsTracker instance = new AnalyticsTracker(scope.do__2(Context.class), scope.do__2(ConfigProvider.class));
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
