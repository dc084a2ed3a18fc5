/*
 * Binding that resolves the tracker instance from the given scope and wraps it in a
 * TrackerBinding; wrap hands the scope back unchanged, and the binding reports neither available
 * nor lazy.
 */
package unnamed;

public final class AppModule_ProvideTrackerProviderFactory implements ServiceBinding<TrackerBinding> {
    @Override
    public TrackerBinding create(ServiceScope scope) {
        this.wrap(scope);
        return new TrackerBinding(scope.getInstance(AppsFlyerTracker.class));
    }

    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isLazy() {
        return false;
    }
}
