/*
 * Service binding that returns a new DisabledFeatureFlags from every create call. It reports
 * itself as neither lazy nor available, and wrap returns the given scope unchanged.
 */
package unnamed;

public final class DefaultFactory implements ServiceBinding<DisabledFeatureFlags> {

    @Override
    public ServiceScope wrap(ServiceScope serviceScope) {
        return serviceScope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public DisabledFeatureFlags create(ServiceScope serviceScope) {
        return new DisabledFeatureFlags();
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
