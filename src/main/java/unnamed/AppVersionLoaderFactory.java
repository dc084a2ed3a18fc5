/*
 * Service binding that builds a new AppVersionLoader on each create call, using the
 * ContactRepository and ProfileStore the scope supplies. wrap hands the scope back unchanged, and
 * isLazy and isAvailable both report false.
 */
package unnamed;

public final class AppVersionLoaderFactory implements ServiceBinding<AppVersionLoader> {

    @Override
    public ServiceScope wrap(final ServiceScope scope) {
        return scope;
    }

    @Override
    public AppVersionLoader create(final ServiceScope scope) {
        this.wrap(scope);
        return new AppVersionLoader(scope.getInstance(ContactRepository.class), scope.getInstance(ProfileStore.class));
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

}
