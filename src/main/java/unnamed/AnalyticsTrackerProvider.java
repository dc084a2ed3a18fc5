package unnamed;

/**
 * Builds an AnalyticsTracker from the AnalyticsLogger held by the scope; no injector runs
 * afterwards.
 */
public final class AnalyticsTrackerProvider implements RNa<AnalyticsTracker> {
    @Override
    public AnalyticsTracker do__2(WNa scope) {
        // if__3 returns the scope unchanged, so this call has no effect and its result is ignored.
        if__3(scope);

        AnalyticsLogger logger = scope.do__2(AnalyticsLogger.class);
        AnalyticsTracker instance = new AnalyticsTracker(logger);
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
