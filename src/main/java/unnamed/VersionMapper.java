/*
 * Turns the stored app version into a migration strategy by comparing it with the count from the
 * loader's configurator.
 */
package unnamed;

/**
 * Compares the recorded version with the one the app's migration plan leads to.
 */
public final class VersionMapper<T, R> implements ThrowingFunction<Integer, SingleSource<MigrationData.MigrationStrategy>> {
    public final AppVersionLoader loader;

    public VersionMapper(AppVersionLoader loader) {
        this.loader = loader;
    }

    @Override
    public SingleSource<MigrationData.MigrationStrategy> apply(Integer version) {
        int current = AppVersionLoader.configuratorOf(loader).getCount();
        // Strictly lower means migration, e.g. 3 against 5 gives Needed(3, 5); equal or higher
        // gives Actual, e.g. Actual(5).
        MigrationData.MigrationStrategy strategy = version < current
                ? new MigrationData.MigrationStrategy.Needed(version, current)
                : new MigrationData.MigrationStrategy.Actual(version);
        return Single.just(strategy);
    }
}
