/*
 * Loads the stored app version and turns it into a migration strategy as a Single. The repository
 * value goes through VersionMapper, which is given this loader. An error in either step is
 * replaced by an Unknown strategy built from 0 and the configurator's count.
 */
package unnamed;

/**
 * Loads application version
 */
public final class AppVersionLoader {
    public final ContactRepository appVersionRepository;
    public final ProfileStore configurator;

    public AppVersionLoader(ContactRepository appVersionRepository, ProfileStore configurator) {
        Intrinsics.checkParameterIsNotNull(appVersionRepository, "appVersionRepository");
        Intrinsics.checkParameterIsNotNull(configurator, "configurator");
        this.appVersionRepository = appVersionRepository;
        this.configurator = configurator;
    }

    /**
     * Static accessor that hands out the configurator of a given loader.
     */
    public static final ProfileStore configuratorOf(AppVersionLoader loader) {
        return loader.configurator;
    }

    public final Single<MigrationData.MigrationStrategy> loadAppVersion() {

        // The fallback is built when this chain is assembled, so the count comes from the
        // configurator at call time, not at failure time.
        Single versionSingle = appVersionRepository.getAppVersion()
                .flatMap(new VersionMapper<>(this))
                .onErrorReturnItem(new MigrationData.MigrationStrategy.Unknown(0, configurator.getCount()));

        Function1 printer = ThrowableFactory.createTrace$default(false, 1, null);

        Object printFunction = printer;

        // The trace printer is wrapped into a ConsumerAdapter so it can act as an Rx Consumer for
        // doOnError.
        if (printer != null){
            printFunction = new ConsumerAdapter(printer);
        }

        Single mappedNua = versionSingle.doOnError((Consumer) printFunction);

        Intrinsics.checkExpressionValueIsNotNull(mappedNua, "appVersionRepository.get…owable.printStackTrace())");
        return mappedNua;
    }

}
