/*
 * Service binding that builds a ConfiguratorWrapper from the UserPrefs instance found in the given
 * scope. wrap returns the scope unchanged, and the binding reports itself as neither available nor
 * lazy.
 */
package unnamed;

public final class FeatureFactory implements ServiceBinding<ConfiguratorWrapper> {
    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    @Override
    public ConfiguratorWrapper create(ServiceScope scope) {
        wrap(scope);
        UserPrefs userPrefs = scope.getInstance(UserPrefs.class);
        return new ConfiguratorWrapper(userPrefs);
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
