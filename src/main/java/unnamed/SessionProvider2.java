package unnamed;

/**
 * Creates the CRM session ({@link AuthRepository}) from the scope's {@link SalesforceInfoStorage}.
 */
public final class SessionProvider2 implements ServiceBinding<AuthRepository> {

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
     * Creates the session.
     *
     * @param scope scope to resolve the storage from
     * @return the new session
     */
    @Override
    public AuthRepository create(ServiceScope scope) {
        // wrap returns the scope unchanged, so the storage is looked up in the scope given by the
        // caller. Both flags above are fixed to false.
        scope = wrap(scope);
        SalesforceInfoStorage appDataStorage = scope.getInstance(SalesforceInfoStorage.class);

        return new AuthRepository(appDataStorage);
    }
}
