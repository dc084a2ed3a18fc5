package unnamed;

/**
 * Never available and not lazy; each create call builds a new MigrationStarter from the scope's
 * ViewRelays
 */
public final class CvCreator implements ServiceBinding<MigrationStarter> {
    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope serviceScope) {
        return serviceScope;
    }

    @Override
    public MigrationStarter create(ServiceScope serviceScope) {
        // wrap returns its argument unchanged, and its result is not used
        wrap(serviceScope);
        return new MigrationStarter(serviceScope.getInstance(ViewRelays.class));
    }
}
