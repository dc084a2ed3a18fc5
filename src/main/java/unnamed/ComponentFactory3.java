/*
 * Builds a MigrationComponent by resolving its seven dependencies from the given scope and handing
 * them to the constructor.
 */
package unnamed;

public final class ComponentFactory3 implements ServiceBinding<MigrationComponent> {
    @Override
    public MigrationComponent create(ServiceScope serviceScope) {
        // wrap returns the scope unchanged and its result is discarded, so this call does not
        // affect the lookups that follow.
        wrap(serviceScope);
        MigrationData.MigrationStrategy migrationStrategy = serviceScope.getInstance(MigrationData.MigrationStrategy.class);
        ViewRelays viewRelays = serviceScope.getInstance(ViewRelays.class);
        MigrationRunner migrationRunner = serviceScope.getInstance(MigrationRunner.class);
        AppComponentsInitializer appComponentsInitializer = serviceScope.getInstance(AppComponentsInitializer.class);
        ProfileStore profileStore = serviceScope.getInstance(ProfileStore.class);
        SchedulerProvider schedulerProvider = serviceScope.getInstance(SchedulerProvider.class);
        ScreenNavigator3 screenNavigator3 = serviceScope.getInstance(ScreenNavigator3.class);
        return new MigrationComponent(migrationStrategy, viewRelays, migrationRunner, appComponentsInitializer, profileStore, schedulerProvider, screenNavigator3);
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope serviceScope) {
        return serviceScope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }
}
