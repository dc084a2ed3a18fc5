package unnamed;

/**
 * Creates a {@link SalesforceInfoModule} from the scope's {@link SalesforceInfoStorage}.
 */
public final class SessionProvider2 implements ServiceBinding<SalesforceInfoModule> {

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope serviceScope) {
        return serviceScope;
    }

    /**
     * Creates the module.
     *
     * @param scope scope to resolve the storage from
     * @return the new module
     */
    @Override
    public SalesforceInfoModule create(ServiceScope scope) {
        // wrap returns the scope unchanged, so the storage is looked up in the scope given by the
        // caller. Both flags above are fixed to false.
        scope = wrap(scope);
        SalesforceInfoStorage appDataStorage = scope.getInstance(SalesforceInfoStorage.class);

        return new SalesforceInfoModule(appDataStorage);
    }
}
