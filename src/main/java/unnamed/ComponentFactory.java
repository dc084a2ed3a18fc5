/*
 * Service binding that builds a MigrationRunner from a ContactRepository, a ProfileStore and a
 * SchedulerProvider, each fetched from the given scope; it reports itself as neither available nor
 * lazy.
 */
package unnamed;

public final class ComponentFactory implements ServiceBinding<MigrationRunner> {
    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public MigrationRunner create(ServiceScope scope) {
        wrap(scope);

        // The three dependencies are passed to the runner's constructor in the same order they are
        // fetched here.
        ContactRepository contactRepo = scope.getInstance(ContactRepository.class);
        ProfileStore profileStore = scope.getInstance(ProfileStore.class);
        SchedulerProvider sp = scope.getInstance(SchedulerProvider.class);

        return new MigrationRunner(contactRepo, profileStore, sp);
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
