/*
 * Creates an AnalyticsToggleListener on each create call, taking its AnalyticsTracker from the
 * given scope; it reports neither lazy nor available and wrap returns the scope unchanged.
 */
package unnamed;

public final class ResponseBinder implements ServiceBinding<AnalyticsToggleListener> {
    @Override
    public boolean isLazy() {
        return false;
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
    public AnalyticsToggleListener create(ServiceScope scope) {
        this.wrap(scope);
        AnalyticsTracker tracker = scope.getInstance(AnalyticsTracker.class);

        return new AnalyticsToggleListener(tracker);
    }
}
