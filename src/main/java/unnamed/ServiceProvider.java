/*
 * Binds AnalyticsTracker3 in a service scope. create resolves eight dependencies from the scope by
 * class and passes them to the tracker's constructor in a fixed order. wrap returns the scope
 * unchanged, so create uses the scope it was given. The binding reports itself as neither lazy nor
 * available.
 */
package unnamed;

/**
 * Binding that creates an {@link AnalyticsTracker3} from its dependencies in the scope.
 */
public final class ServiceProvider implements ServiceBinding<AnalyticsTracker3> {
    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public AnalyticsTracker3 create(ServiceScope scope) {
        // The result of wrap is ignored. Because wrap returns its argument, the original scope is
        // used for every lookup.
        wrap(scope);
        TrackingListener listener = scope.getInstance(TrackingListener.class);
        StateListener crashlytics = scope.getInstance(StateListener.class);
        ValueProvider trackingRepo = scope.getInstance(ValueProvider.class);
        IsoDateFormatter formater = scope.getInstance(IsoDateFormatter.class);
        InstallationTracker refreshUseCase = scope.getInstance(InstallationTracker.class);
        ExportData appendInfo = scope.getInstance(ExportData.class);
        DialogSource extractExceptionInfo = scope.getInstance(DialogSource.class);
        SchedulerProvider provider = scope.getInstance(SchedulerProvider.class);

        // Argument order must match the AnalyticsTracker3 constructor, since several parameters
        // are different listener and provider types.
        return new AnalyticsTracker3(listener, crashlytics, trackingRepo, formater, refreshUseCase, appendInfo, extractExceptionInfo, provider);
    }

    @Override
    public ServiceScope wrap(ServiceScope serviceScope) {
        return serviceScope;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
