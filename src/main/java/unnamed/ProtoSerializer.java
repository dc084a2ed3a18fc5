/*
 * Looks up the tracker and scheduler provider in the scope returned by wrap, which is the scope
 * unchanged, and builds a new presenter from them on each create call. The binding always reports
 * itself available and not lazy.
 */
package unnamed;

/**
 * FactoryRegistry's second factory: builds the app's one AnalyticsTrackingPresenter (the
 * TrackingListener that ComponentRegistry2 binds; a singleton like TrackerFactory's tracker) from
 * the GA tracker and the schedulers in the scope.
 */
public final class ProtoSerializer implements ServiceBinding<AnalyticsTrackingPresenter> {
    @Override
    public AnalyticsTrackingPresenter create(ServiceScope scope) {
        // Resolving through wrap keeps create tied to the scope the binding declares, even though
        // wrap returns its input here.
        ServiceScope target = wrap(scope);
        return new AnalyticsTrackingPresenter(target.getInstance(AnalyticsTracker.class),
                target.getInstance(SchedulerProvider.class));
    }

    @Override
    public boolean isAvailable() {
        return true;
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
