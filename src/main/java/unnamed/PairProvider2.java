/*
 * Service binding that creates a PromocodeActivator from the UserPrefs and ItemStore found in the
 * registry, fetched in that order. It is neither available nor lazy, and wrap returns the registry
 * as is.
 */
package unnamed;

public final class PairProvider2 implements ServiceBinding<PromocodeActivator> {
    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public PromocodeActivator create(ServiceScope registry) {
        wrap(registry);
        UserPrefs userPrefs = registry.getInstance(UserPrefs.class);
        ItemStore itemStore = registry.getInstance(ItemStore.class);
        return new PromocodeActivator(userPrefs, itemStore);
    }

    @Override
    public ServiceScope wrap(ServiceScope registry) {
        return registry;
    }
}
