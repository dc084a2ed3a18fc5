package unnamed;

/**
 * Builds a SyncApiProvider from four scope instances. wrap returns the scope unchanged, so create
 * reads the given scope.
 */
public final class StorageComponentFactory implements ServiceBinding<SyncApiProvider> {

    @Override
    public SyncApiProvider create(ServiceScope scope) {
        scope = wrap(scope);

        return new SyncApiProvider(
            scope.getInstance(android.content.Context.class),
            scope.getInstance(SchedulerProvider.class),
            scope.getInstance(TokenAuthenticator2.class),
            scope.getInstance(DebugSettings.class)
        );
    }

    @Override public boolean isAvailable() {
        return false;
    }

    @Override public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    @Override public boolean isLazy() {
        return false;
    }
}
