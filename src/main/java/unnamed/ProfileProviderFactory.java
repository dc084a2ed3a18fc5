/*
 * Builds a UserRepository from the scope's FrolUserApi and TokenStorage. It reports itself as
 * neither available nor lazy, and wrap returns the scope unchanged.
 */
package unnamed;

public final class ProfileProviderFactory implements ServiceBinding<UserRepository> {
    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public UserRepository create(ServiceScope serviceScope) {
        // wrap returns the same scope, so both lookups use the caller's scope.
        wrap(serviceScope);
        FrolUserApi api = serviceScope.getInstance(FrolUserApi.class);
        TokenStorage tokenStorage = serviceScope.getInstance(TokenStorage.class);
        // Each create call builds a new repository.
        return new UserRepository(api, tokenStorage);
    }

    @Override
    public ServiceScope wrap(ServiceScope serviceScope) {
        return serviceScope;
    }
}
