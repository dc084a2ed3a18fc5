/*
 * Builds a new PremiumManager on each create call from four dependencies looked up in the scope.
 * It reports itself as neither available nor lazy, and it returns scopes unchanged.
 */
package unnamed;

public final class ProviderFactory2 implements ServiceBinding<PremiumManager> {

    @Override
    public PremiumManager create(ServiceScope scope) {
        // The result is ignored; wrap returns the same scope, so lookups use the scope passed in.
        wrap(scope);
        PreferenceReader storageRepository =
                scope.getInstance(PreferenceReader.class);
        DebugSettings preferences =
                scope.getInstance(DebugSettings.class);
        AnalyticsInteractor analyticsInteractor =
                scope.getInstance(AnalyticsInteractor.class);
        RxService rxService =
                scope.getInstance(RxService.class);

        return new PremiumManager(storageRepository, preferences, analyticsInteractor, rxService);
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
