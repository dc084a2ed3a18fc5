/*
 * Binding that builds a DataModule from dependencies resolved in the given scope: four are looked
 * up by type and one DataPresenceFlag by name. It reports itself as neither available nor lazy,
 * and its wrap hands the scope back unchanged.
 */
package unnamed;

public final class DataModuleFactory implements ServiceBinding<DataModule> {
    @Override
    public DataModule create(ServiceScope serviceScope) {
        // wrap returns its argument as is, so ignoring the result loses nothing.
        wrap(serviceScope);
        ItemRepository itemRepository = serviceScope.getInstance(ItemRepository.class);
        Analytics2 analytics2 = serviceScope.getInstance(Analytics2.class);
        SchedulerProvider schedulerProvider = serviceScope.getInstance(SchedulerProvider.class);
        ScreenNavigator3 screenNavigator3 = serviceScope.getInstance(ScreenNavigator3.class);
        // Resolved by the name "has_any_data" instead of by type alone, so the lookup selects that
        // binding of DataPresenceFlag.
        DataPresenceFlag hasAnyData = serviceScope.getNamedInstance(DataPresenceFlag.class, "has_any_data");
        return new DataModule(
                itemRepository,
                analytics2,
                schedulerProvider,
                screenNavigator3,
                hasAnyData);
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
    public boolean isLazy() {
        return false;
    }
}
